package com.garvidor.didi.gsui.coreservices.command

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Takes the broadcast pushes (PushHandlers.ACTION_PUSH) and hands those that carry a command list
 * to CommandManager.
 */
class CommandPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val message = intent.getStringExtra("parameter_receive_msg_data_by_push")
        if (CommandManager.hasCommand(message)) {
            CommandManager.getInstance().parseCommand(message)
        }
    }
}
