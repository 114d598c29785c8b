package com.garvidor.didi.gsui.coreservices.command

/**
 * A command list as it arrives: {"commands": [{"command": 1004, "content": "..."}, ...]}.
 */
class CommandListResponse {
    var commands: List<CommandResponse?>? = null
}
