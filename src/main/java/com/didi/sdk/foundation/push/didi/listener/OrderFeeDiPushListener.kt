/*
 * Base for listeners of realtime order fee pushes: it fixes the frame type to app push messages,
 * the payload type to number 6, and the decoded class to OrderRealtimeFeeReqV2. A subclass only
 * writes onReceived, since the three choices are final.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Realtime fee of an order
 *
 * type：kMsgTypeAppPushMessageReq
 * msg：kPushMessageTypeOrderRealtimeFeeReqV2
 * name：OrderRealtimeFeeReqV2
 */
abstract class OrderFeeDiPushListener : AbsNormalDiPushListener<OrderRealtimeFeeReqV2>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2

    final override fun getPayloadMsgTypeClazz(): Class<OrderRealtimeFeeReqV2> = OrderRealtimeFeeReqV2::class.java
}
