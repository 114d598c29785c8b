package com.didi.sdk.tools.utils

import android.os.Handler

/**
 * Runs work on the main thread.
 */
object ThreadUtils {
    private val mainHandler: Handler by lazy(MainThreadHandlerFactory.instance)

    @JvmStatic
    fun post(task: () -> Unit) {
        mainHandler.post(task)
    }
}
