package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object ThreadUtils {
    private val mainHandler: Handler by lazy(MainThreadHandlerFactory.instance)

    @JvmStatic
    fun post(task: () -> Unit) {
        mainHandler.post(task)
    }

    /** Runs the task now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) task() else post(task)
    }
}
