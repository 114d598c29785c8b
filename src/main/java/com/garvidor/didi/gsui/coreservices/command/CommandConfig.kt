/*
 * Numeric command codes that CommandModule implementations return from getCommand, plus the marker
 * string that hasCommand searches payloads for.
 */
package com.garvidor.didi.gsui.coreservices.command

class CommandConfig() {
    companion object {
        const val CLEAR_DIST = 1000L
        const val EXEC_API = 1001L
        const val AUDIO_REOCRD = 1002L
        const val FETCH_MODE_SETTING_DATA = 1003L
        const val START_TOAST_OR_TTS = 1004L
        const val SCHEME_WEB = 1005L
        const val OPEN_MODE_SETTING_REFRESH = 1006L
        const val COMMAND_TAG = "dynamic_command"
    }
}
