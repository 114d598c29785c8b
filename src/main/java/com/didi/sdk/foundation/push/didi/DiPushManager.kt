/*
 * Builds the routing from the push channel to app code: binary-frame listeners and text handlers,
 * both found through the service loader, are grouped by message type, each group gets one channel
 * registration, and only then is the channel connected to the default host and port. A kick-off
 * that reaches the callback is only logged.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.business.api.sixtyfiveuzlyyhuzs.PushMessageHandler
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.log.PushLogger
import com.didichuxing.foundation.spi.ServiceLoader
import pushchannel.PushChannel

/**
 * Starts the push: registers the app's push listeners and text handlers (both found through the
 * service loader) with the push channel, one channel listener per type, and connects the channel.
 */
object DiPushManager {

    @JvmStatic
    fun start() {
        // Keyed by message type so that one channel listener is made and registered per type, and
        // later listeners of that type are added to it: two listeners both of type 7 give one
        // register call for 7 and one channel listener holding both.
        val listeners = HashMap<Int, DmcDiPushListenerInner>()
        for (listener in ServiceLoader.load(DiPushListener::class.java)) {
            val type = listener.getMsgType()
            listeners.getOrPut(type) { HhDmcPushListenerProvider().also { PushChannel.register(type, it) } }
                .add(listener)
        }
        val handlers = HashMap<Int, CommonDiPushListenerInner>()
        for (handler in ServiceLoader.load(PushMessageHandler::class.java)) {
            val type = handler.getMsgType()
            handlers.getOrPut(type) { HhCommonPushListenerProvider().also { PushChannel.register(type, it) } }
                .add(handler)
        }
        // All registrations are made before this call, so every listener is in place when the link
        // opens.
        PushChannel.connect(PushConstants.DEFAULT_PUSH_HOST, PushConstants.DEFAULT_PUSH_PORT,
            PushConnStateListener { code -> PushLogger.log("DiPushManager -> ", "kicked off, code $code") })
    }
}
