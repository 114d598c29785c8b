package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import pushchannel.PushChannel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes the push channel's binary frames of one message type and hands each payload to the
 * listeners of that type whose payload type it has.
 */
open class DmcDiPushListenerInner : PushChannel.MessageListener {
    private val listeners = CopyOnWriteArrayList<DiPushListener>()

    fun add(listener: DiPushListener) {
        listeners.add(listener)
    }

    override fun onMessage(payloadType: Int, payload: ByteArray) {
        for (listener in listeners) {
            if (listener.getPayloadType() == payloadType) {
                listener.onPush(payload)
            }
        }
    }
}
