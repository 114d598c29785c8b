package com.didi.sdk.foundation.net

import android.content.Context
import android.widget.Toast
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
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun getContext(): Context = ContextProvider()!!.app
}
