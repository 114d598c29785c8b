/*
 * Handles realtime fee push messages for an order: it stores the message's plutus data with
 * OrderFeeDataManager, then builds an OrderFee and passes it to RealtimeFeeDispatcher. Messages
 * with an empty order id are dropped. Any exception raised while parsing is logged, and nothing is
 * dispatched.
 */
package com.peltelin.driver.charge

import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.orderflow.ordercontrol.fee.OrderFeeDataManager
import com.peltelin.driver.sdk.util.StringUtils
import com.squareup.wire.Wire

/**
 * [SDK] PUSH MSG :: realtime fee
 */
@ServiceProvider(DiPushListener::class)
class ChargeMsgDiPushListener : OrderFeeDiPushListener() {

    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val orderFee = OrderFee()
        try {
            orderFee.orderId = Wire.get(msg.oid, "")
            // An empty order id returns before anything is stored or dispatched.
            if (StringUtils.isEmpty(orderFee.orderId)) {
                return
            }
            orderFee.timestamp = Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP)
            val plutusData = Wire.get(msg.plutus_data, "")
            // Plutus data is stored before the total fee is parsed, so it is kept even when a bad
            // fee later aborts the dispatch.
            OrderFeeDataManager.getImpl()
                .updatePlutusData(orderFee.orderId, plutusData)
            var totalFee = Wire.get(msg.total_fee, "")
            // A missing total fee becomes "0", so fee is 0.0 instead of a parse failure.
            if (StringUtils.isEmpty(totalFee)) {
                totalFee = "0"
            }
            orderFee.totalFee = totalFee
            Logger.getInstance().info("ChargeMsgDiPushListener -> " + " getFee >>tottal= " + orderFee.totalFee + " , OrderID= " + " " + orderFee.orderId)
            // "12.5" gives 12.5. A non-numeric string throws NumberFormatException, which the
            // catch below logs, and the dispatch is skipped.
            orderFee.fee = totalFee.toDouble()
            RealtimeFeeDispatcher.dispatch(orderFee)
        } catch (e: Exception) {
            Logger.getInstance().error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }
}
