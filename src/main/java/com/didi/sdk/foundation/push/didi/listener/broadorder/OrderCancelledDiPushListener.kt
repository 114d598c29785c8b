/*
 * Ties AbsNormalDiPushListener to the order-cancelled broadcast by fixing its message type,
 * payload type and payload class, and makes all three overrides final so concrete subclasses
 * cannot change them.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Broadcast that one order is cancelled
 *
 * type：kMsgTypeAppPushMessageReq
 * msg：kPushMessageTypeDriverOrderCancelledReq
 * name：DriverOrderCancelledReq
 */
abstract class OrderCancelledDiPushListener: AbsNormalDiPushListener<DriverOrderCancelledReq>() {

    /**
     * Shared outer type for every broadcast-order listener; the payload type is the distinguishing
     * value.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    /**
     * Pairs with the payload enum above, so both name DriverOrderCancelledReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> = DriverOrderCancelledReq::class.java

}
