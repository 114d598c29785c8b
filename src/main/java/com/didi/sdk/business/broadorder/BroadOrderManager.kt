package com.didi.sdk.business.broadorder

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.broadorder.BroadOrderService
import com.didi.sdk.business.api.broadorder.DriverOrderFilter
import com.didi.sdk.business.api.broadorder.model.OrderDetail
import com.didi.sdk.business.api.serving.state.ServingCode
import com.didi.sdk.business.api.serving.state.ServingConstants
import com.didi.sdk.business.api.serving.state.ServingState
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Keeps the broadcast orders that the pushes bring (on the main thread): the open ones by id, the
 * one shown to the driver, and the one the driver got.
 */
class BroadOrderManager private constructor() {

    private val openOrders = HashMap<String, BroadOrder>()

    /** The broadcast order shown to the driver; set again on each change to it. */
    val orderLiveData = MutableLiveData<OrderDetail>()

    /**
     * The order the driver got, by a grab in the order selector or a strive-succeeded push; a new
     * one, like a change to its state, is broadcast on the app context.
     */
    var currentOrder: BroadOrder? = null
        set(value) {
            field = value
            notifyStatusChanged()
        }

    /** A new order: open until its timeout and shown, unless the driver's order filter discards it. */
    fun onNewOrder(oid: String, orderInfo: String) {
        val order = try {
            GSON.fromJson(orderInfo, BroadOrder::class.java) ?: BroadOrder()
        } catch (e: JsonParseException) {
            Logger.getInstance().error("BroadOrderManager -> bad order info of $oid", e)
            return
        }
        order.mOrderId = oid
        order.mStatus = ServingState.STATE_WAITING
        val timeout = BroadOrderService.getInstance().config().orderTimeout
        if (timeout > 0) {
            order.mExpireTime = SystemClock.elapsedRealtime() + timeout
        }
        if (!DriverOrderFilter.getInstance().accepts(order)) {
            return
        }
        FlavorBroadOrderManager.processBroadOrderToBeShown(order)
        openOrders.values.removeAll { it.isExpired }
        openOrders[oid] = order
        orderLiveData.value = order
    }

    fun onOrderCancelled(oid: String) {
        change(oid, ServingState.STATE_CANCELED, ServingCode.ERROR_CANCELED)
    }

    /** The driver's grab failed; the order stays as it was for the others. */
    fun onStriveFailed(oid: String, msg: String) {
        val order = openOrders[oid] ?: return
        order.mFailMessage = msg
        change(oid, order.mStatus, ServingCode.RESULT_FAILED)
    }

    /** The driver got the order: it becomes the current order. */
    fun onStriveSucceeded(oid: String) {
        currentOrder = change(oid, ServingState.STATE_CONFIRMED, ServingCode.RESULT_SUCCESS) ?: return
    }

    /** Another driver got the order. */
    fun onOrderTaken(oid: String) {
        change(oid, ServingState.STATE_CONFIRMED, ServingCode.RESULT_FAILED)
    }

    /** Shows the open order [oid]; false when there is none. */
    fun show(oid: String): Boolean {
        val order = openOrders[oid]?.takeUnless { it.isExpired } ?: return false
        orderLiveData.value = order
        return true
    }

    private fun change(oid: String, status: Int, subStatus: Int): BroadOrder? {
        val order = openOrders.remove(oid) ?: currentOrder?.takeIf { it.mOrderId == oid } ?: return null
        order.mStatus = status
        order.mSubStatus = subStatus
        if (orderLiveData.value === order) {
            orderLiveData.value = order
        }
        if (order === currentOrder) {
            notifyStatusChanged()
        }
        return order
    }

    private fun notifyStatusChanged() {
        ContextProviderService.getInstance().appContext
            .sendBroadcast(Intent(ServingConstants.Keys.Actions.ACTION_STATUS_CHANGED))
    }

    companion object {
        private val GSON = Gson()
        private val INSTANCE = BroadOrderManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
