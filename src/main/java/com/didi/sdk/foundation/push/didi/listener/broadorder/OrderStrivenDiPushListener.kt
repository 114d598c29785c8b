/*
 * Ties AbsNormalDiPushListener to the order-strived broadcast by fixing its message type, payload
 * type and payload class, and makes all three overrides final so concrete subclasses cannot change
 * them.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Broadcast one order is strived
 *
 * type：kMsgTypeAppPushMessageReq
 * msg：kPushMessageTypeOspreyOrderStrivedReq
 * name：OspreyOrderStrivedReq
 */
abstract class OrderStrivenDiPushListener: AbsNormalDiPushListener<OspreyOrderStrivedReq>() {

    /**
     * Shared outer type for every broadcast-order listener; the payload type is the distinguishing
     * value.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    /**
     * Pairs with the payload enum above, so both name OspreyOrderStrivedReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> = OspreyOrderStrivedReq::class.java

}
