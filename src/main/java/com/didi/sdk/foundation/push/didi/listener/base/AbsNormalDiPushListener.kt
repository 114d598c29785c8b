/*
 * Turns a listener's enum choices into the numbers the push channel routes by, and turns each
 * payload back into a Wire message. Subclasses name the enums and the message class; the final
 * overrides end in onReceived.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * A push listener for one Wire message: decodes each payload as [getPayloadMsgTypeClazz] and hands
 * it to [onReceived].
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsDiPushListener() {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    final override fun getMsgType(): Int = getMsgTypeEnum().value

    final override fun getPayloadType(): Int = getPayloadTypeEnum().value

    final override fun handleMsg(msg: Any) {
        // msg must be the raw payload bytes; any other type fails the cast.
        onReceived(WIRE, WIRE.parseFrom(msg as ByteArray, getPayloadMsgTypeClazz()))
    }

    private companion object {
        /**
         * One Wire instance shared by every subclass and passed on to onReceived.
         */
        val WIRE = Wire()
    }
}
