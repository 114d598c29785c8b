package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.push.log.PushLogger

/**
 * Dispatches a received msg to its [AbsDiPushListener]
 * and logs any exception thrown while handling it.
 *
 * @see AbsDiPushListener.handleMsg
 */
internal class DispatchMsgTask(private val outer: AbsDiPushListener, private val msg: Any) : () -> Unit {

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        // Only Exception is caught, so Errors still propagate; a handler that throws is logged and
        // the task returns normally.
        try {
            outer.handleMsg(msg)
        } catch (e: Exception) {
            PushLogger.log("AbsDiPushListener -> ", "Exception is handling push. " + e.localizedMessage)
        }
    }
}
