/*
 * Supplies Handlers bound to the main Looper, so posted work runs on the main thread, and each
 * call makes a new Handler.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

internal class MainThreadHandlerFactory private constructor() : ()->Handler {

    companion object {
        val instance = MainThreadHandlerFactory()
    }

    override fun invoke(): Handler {
        return createMainThreadHandler()
    }

    fun createMainThreadHandler(): Handler{
        return Handler(Looper.getMainLooper())
    }
}
