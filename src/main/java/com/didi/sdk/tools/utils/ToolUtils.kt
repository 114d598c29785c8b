package com.didi.sdk.tools.utils

import android.content.Context
import app.context.AppContextHolder

/**
 * Runs work on the main thread and keeps small values in the app's preferences.
 */
object ToolUtils {

    /** Runs the block at once on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) = ThreadUtils.runOnUiThread(block)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        AppContextHolder.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit().putLong(key, value).apply()
    }

    /** Runs the deny dialog's callback on the main thread. */
    @JvmStatic
    fun runDenyDialogCallback(callback: Runnable?) {
        callback?.let { runOnMainThread(it::run) }
    }

    const val PREFERENCES = "tool_utils"
}
