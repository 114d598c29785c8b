package com.garvidor.didi.gsui.coreservices.command

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.push.PushHandlers

/**
 * Takes the broadcast pushes (PushHandlers.ACTION_PUSH) and hands those that carry a command list
 * to CommandManager.
 */
class CommandPushReceiver private constructor() : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val message = intent.getStringExtra("parameter_receive_msg_data_by_push")
        if (CommandManager.hasCommand(message)) {
            CommandManager.getInstance().parseCommand(message)
        }
    }

    companion object {
        private val instance = CommandPushReceiver()

        /** Registers the one receiver; registering again replaces it. */
        @JvmStatic
        fun register() {
            BroadcastUtils.unregisterReceiver(instance)
            BroadcastUtils.registerReceiver(instance, PushHandlers.ACTION_PUSH)
        }
    }
}
