package com.garvidor.didi.gsui.coreservices.command

/**
 * One command: its id (CommandConfig) and its content, handed to the module of that id as it is.
 */
class CommandResponse {
    var command: Long = 0
    var content: String? = null
}
