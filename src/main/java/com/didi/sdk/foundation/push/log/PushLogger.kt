package com.didi.sdk.foundation.push.log

import com.didi.sdk.logging.LoggerFactory

/**
 * The push module's log, written through the logging module.
 */
object PushLogger {
    private val logger = LoggerFactory.getLogger("push")

    @JvmStatic
    fun log(tag: String, msg: String) {
        logger.info(tag + msg)
    }
}
