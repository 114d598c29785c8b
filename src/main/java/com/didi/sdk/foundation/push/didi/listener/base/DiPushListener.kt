package com.didi.sdk.foundation.push.didi.listener.base

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * A listener of the push's binary frames, found through the service loader and registered with
 * the push channel under its message type.
 */
@ServiceProviderInterface
interface DiPushListener {

    /** Message type of the frames this listener takes. */
    fun getMsgType(): Int

    /** Payload type, within that message type, of the frames this listener takes. */
    fun getPayloadType(): Int

    /** A frame of these types arrived with these payload bytes. */
    fun onPush(payload: ByteArray)
}
