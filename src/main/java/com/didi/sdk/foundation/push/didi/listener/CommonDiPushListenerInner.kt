package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.sixtyfiveuzlyyhuzs.PushMessageHandler
import com.didi.sdk.foundation.push.log.PushLogger
import pushchannel.PushChannel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes the push channel's text frames of one type and hands each message to the handlers of that
 * type; a handler that throws is logged.
 */
open class CommonDiPushListenerInner : PushChannel.TextListener {
    private val handlers = CopyOnWriteArrayList<PushMessageHandler>()

    fun add(handler: PushMessageHandler) {
        handlers.add(handler)
    }

    override fun onMessage(message: String?) {
        for (handler in handlers) {
            try {
                handler.handle(message)
            } catch (e: Throwable) {
                PushLogger.log("CommonDiPushListenerInner -> ", "Exception is handling push. " + e)
            }
        }
    }
}
