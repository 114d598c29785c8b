/*
 * Posts delayed tasks through one handler, which MainThreadHandlerFactory.instance builds on first
 * use.
 */
package com.didi.sdk.tools.utils

import android.os.Handler

/**
 * Runs work on the main thread.
 */
object HandlerUtils {
    private val mainHandler: Handler by lazy(MainThreadHandlerFactory.instance)

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }
}
