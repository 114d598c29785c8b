/*
 * Ties AbsNormalDiPushListener to the new-order broadcast by fixing its message type, payload type
 * and payload class, and makes all three overrides final so concrete subclasses cannot change
 * them.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Broadcast new order message
 *
 * type：kMsgTypeAppPushMessageReq
 * msg：kPushMessageTypeDriverNewOrderComingReq
 * name：DriverNewOrderComingReq
 */
abstract class BroadOrderDiPushListener: AbsNormalDiPushListener<DriverNewOrderComingReq>() {

    /**
     * Same outer type as the other broadcast-order listeners; only the payload type below tells
     * them apart.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverNewOrderComingReq

    /**
     * Pairs with the payload enum above, so both name DriverNewOrderComingReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> = DriverNewOrderComingReq::class.java

}
