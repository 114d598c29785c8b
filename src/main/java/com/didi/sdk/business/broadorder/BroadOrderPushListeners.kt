/*
 * Each listener here takes one kind of broadcast-order push and is registered as a DiPushListener
 * through the service provider annotation. It forwards the order id to the BroadOrderManager
 * singleton, adding the order info or message where the push has one. New orders go to onNewOrder,
 * cancellations to onOrderCancelled, a failed grab to onStriveFailed, a successful grab to
 * onStriveSucceeded, and the striven push to onOrderTaken. Missing fields become empty strings
 * through Wire.get, so the manager gets empty strings rather than null.
 */
package com.didi.sdk.business.broadorder

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.BroadOrderDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderCancelledDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStriveFailDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStriveSucceedDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStrivenDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

/* [SDK] PUSH MSG :: the broadcast-order pushes, each handed to BroadOrderManager. */

@ServiceProvider(DiPushListener::class)
class NewBroadOrderPushListener : BroadOrderDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) {
        BroadOrderManager.getInstance().onNewOrder(Wire.get(msg.oid, ""), Wire.get(msg.order_info, ""))
    }
}

@ServiceProvider(DiPushListener::class)
class BroadOrderCancelledPushListener : OrderCancelledDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) {
        // With an empty oid, the manager finds no open order. Unless the current order's id is
        // also empty, nothing changes.
        BroadOrderManager.getInstance().onOrderCancelled(Wire.get(msg.oid, ""))
    }
}

@ServiceProvider(DiPushListener::class)
class BroadOrderStriveFailPushListener : OrderStriveFailDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) {
        // The message is stored only on an order that is still open. For any other order it is
        // dropped.
        BroadOrderManager.getInstance().onStriveFailed(Wire.get(msg.oid, ""), Wire.get(msg.msg, ""))
    }
}

@ServiceProvider(DiPushListener::class)
class BroadOrderStriveSucceedPushListener : OrderStriveSucceedDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) {
        BroadOrderManager.getInstance().onStriveSucceeded(Wire.get(msg.oid, ""))
    }
}

@ServiceProvider(DiPushListener::class)
class BroadOrderStrivenPushListener : OrderStrivenDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStrivedReq) {
        BroadOrderManager.getInstance().onOrderTaken(Wire.get(msg.oid, ""))
    }
}
