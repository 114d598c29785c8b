/*
 * Static helpers, callable from Java through @JvmStatic, for the network layer's logging, toasts
 * and app context; getContext throws when ContextProvider() yields null.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.logging.LoggerFactory

/**
 * The network layer's log and toasts.
 */
object NetLog {
    private val logger = LoggerFactory.getLogger("net")

    @JvmStatic
    fun log(msg: String) {
        logger.info(msg)
    }

    @JvmStatic
    fun toast(msg: String) {
        ToastService.getInstance().showToast(msg)
    }

    @JvmStatic
    fun getContext(): Context = ContextProvider()!!.app
}
