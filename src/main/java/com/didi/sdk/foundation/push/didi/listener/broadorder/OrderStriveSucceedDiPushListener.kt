/*
 * Ties AbsNormalDiPushListener to the strive-succeeded broadcast by fixing its message type,
 * payload type and payload class, and makes all three overrides final so concrete subclasses
 * cannot change them.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Broadcast one order succeeded in striving
 *
 * type：kMsgTypeAppPushMessageReq
 * msg：kPushMessageTypeOspreyOrderStriveSuccReq
 * name：OspreyOrderStriveSuccReq
 */
abstract class OrderStriveSucceedDiPushListener: AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {

    /**
     * Shared outer type for every broadcast-order listener; the payload type is the distinguishing
     * value.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType= PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq

    /**
     * Pairs with the payload enum above, so both name OspreyOrderStriveSuccReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> = OspreyOrderStriveSuccReq::class.java

}
