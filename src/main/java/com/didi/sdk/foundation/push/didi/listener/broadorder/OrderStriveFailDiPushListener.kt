/*
 * Ties AbsNormalDiPushListener to the strive-failed broadcast by fixing its message type, payload
 * type and payload class, and makes all three overrides final so concrete subclasses cannot change
 * them.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Broadcast one order failed in striving
 *
 * type：kMsgTypeAppPushMessageReq
 * msg：kPushMessageTypeOspreyOrderStriveFailReq
 * name：OspreyOrderStriveFailReq
 */
abstract class OrderStriveFailDiPushListener: AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {

    /**
     * Shared outer type for every broadcast-order listener; the payload type is the distinguishing
     * value.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq

    /**
     * Pairs with the payload enum above, so both name OspreyOrderStriveFailReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> = OspreyOrderStriveFailReq::class.java

}
