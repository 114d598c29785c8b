package com.didi.sdk.foundation.push.didi.connection

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.tools.utils.alarm.AlarmScheduler
import pushchannel.PushChannel

/**
 * Watches the push link on a repeating alarm. Each time the alarm fires (a broadcast to this
 * receiver, declared in the manifest), a dropped link is started again.
 */
class PushStateMonitor : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!PushChannel.isConnected()) {
            DiPushManager.start()
        }
    }

    companion object {
        private const val INTERVAL = 60_000L

        /** Starts the watch. */
        @JvmStatic
        fun start(context: Context) {
            AlarmScheduler.scheduleRepeating(context, INTERVAL, INTERVAL, alarm(context))
        }

        /** Stops the watch. */
        @JvmStatic
        fun stop(context: Context) {
            AlarmScheduler.cancel(context, alarm(context))
        }

        private fun alarm(context: Context): PendingIntent = PendingIntent.getBroadcast(context, 0,
            Intent(context, PushStateMonitor::class.java), PendingIntent.FLAG_IMMUTABLE)
    }
}
