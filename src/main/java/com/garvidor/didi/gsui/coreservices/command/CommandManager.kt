/*
 * Routes JSON command payloads to pluggable handlers. A lazily created singleton loads every
 * CommandModule that ServiceLoader finds into a map keyed by command code. parseCommand
 * deserializes a CommandListResponse with Gson and passes its list to dispatch. dispatch calls
 * onExec with each entry's content on the module registered for that entry's code.
 */
package com.garvidor.didi.gsui.coreservices.command

import android.util.Log
import com.didichuxing.foundation.spi.ServiceLoader
import com.google.gson.Gson
import java.util.HashMap

class CommandManager private constructor() {

    private object InstanceHolder {
        val instance = CommandManager()
    }

    companion object {
        fun getInstance(): CommandManager {
            return InstanceHolder.instance
        }

        /**
         * This is only a substring test for the tag, not a parse: null gives false, and any text
         * containing the tag gives true.
         */
        fun hasCommand(commands: String?): Boolean {
            if (commands != null) {
                return commands.contains(CommandConfig.COMMAND_TAG)
            }
            return false
        }
    }

    /**
     * Two modules that report the same code keep only the one loaded last.
     */
    private val mCommandMap: MutableMap<Long, CommandModule> = HashMap()

    init {
        for (commandModule in ServiceLoader.load(CommandModule::class.java)) {
            mCommandMap[commandModule.getCommand()] = commandModule
            Log.d("CommandManager", "mCommandMap size : ${mCommandMap.size}")
        }
    }

    fun parseCommand(commands: String?) {
        if (commands != null) {
            try {
                // Malformed JSON throws, which is caught and printed, so callers never see parse
                // errors.
                val commandList = Gson().fromJson(commands, CommandListResponse::class.java)
                dispatch(commandList?.commands)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dispatch(commands: List<CommandResponse?>?) {
        commands?.let {
            for (response in commands) {
                response?.let {
                    // Entries that are null or whose code has no module are skipped silently.
                    if (mCommandMap.containsKey(it.command)) {
                        // Each onExec is isolated, so one failing module does not stop later
                        // commands.
                        try {
                            mCommandMap[it.command]?.onExec(it.content)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
