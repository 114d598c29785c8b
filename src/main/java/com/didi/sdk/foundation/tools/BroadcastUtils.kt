/*
 * Registers, unregisters and sends broadcasts through one LocalBroadcastManager taken lazily from
 * the shared application context, so intents stay inside the app process. `register` and
 * `unregister` only forward to `registerReceiver` and `unregisterReceiver`. A receiver is removed
 * by passing the same instance that was registered.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

private val appContext: Context by lazy {
    AppContextHolder.appContext
}

private val isDebuggable: Boolean by lazy {
    AppContextHolder.isDebuggable
}

private val local: LocalBroadcastManager by lazy {
    LocalBroadcastManager.getInstance(AppContextHolder.appContext)
}

/**
 * Broadcasts inside the app, through the local broadcast manager.
 */
object BroadcastUtils {
    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        // One filter holds every given action. If no actions are given, the receiver matches no
        // intent.
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        local.registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) = registerReceiver(receiver, *actions)

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) = local.unregisterReceiver(receiver)

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) = unregisterReceiver(receiver)

    /** Delivers the intent to the receivers registered for its action, on the main thread. */
    @JvmStatic
    fun sendBroadcast(intent: Intent): Boolean = local.sendBroadcast(intent)
}
