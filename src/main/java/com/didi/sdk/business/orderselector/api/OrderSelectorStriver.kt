/*
 * Checks BroadOrderManager's current order first, then sends one grab request through
 * OrderSelectorApi and maps the answer's errno to a single GrabOrderCallback method.
 * onRequestStart comes before the request goes out, and the outcome comes later from the RPC
 * callback. The RequestEnv is not read here; it is only handed back through onDisallow and
 * onStartOffIntercept, so the caller can tie those outcomes to a request.
 */
package com.didi.sdk.business.orderselector.api

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.serving.GrabTracker
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.constants.ErrorCode
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.model.SelectableOrderGrabResult
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker
import java.io.IOException

/**
 * Grabs an order of the selector's list and tells the callback how it went. An order is not
 * grabbed while the driver still has one that is neither finished nor cancelled.
 */
class OrderSelectorStriver {

    fun grab(order: BroadOrder, env: RequestEnv, callback: GrabOrderCallback) {
        val current = BroadOrderManager.getInstance().currentOrder
        // On a conflict the method returns before onRequestStart and before tracking, so no
        // request is sent.
        if (current != null && !current.isFinished && !current.isCancelled) {
            callback.onGrabConflict(current, order)
            return
        }
        callback.onRequestStart(order)
        GrabTracker.getInstance().track()
        OrderSelectorApi.create().grab(OrderSelectorApi.params("oid" to order.mOrderId, "dispatch_type" to order.dispatchType), object : sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<SelectableOrderGrabResult> {
                override fun onSuccess(result: SelectableOrderGrabResult) {
                    val data = result.data
                    // Example: errno 3001 with data calls onDisallow, but 3001 with a null data
                    // falls to onGrabFailedForOtherReason, as does any errno not listed.
                    when (result.errno) {
                        ErrorCode.SUCCESS.code -> callback.onGrabSucceed(order, result)
                        ErrorCode.GRAB_FAILED.code -> callback.onGrabFailed(result)
                        ErrorCode.ORDER_CANCELLED.code -> callback.onOrderCancelled(result)
                        ErrorCode.DISALLOW.code -> data?.let { callback.onDisallow(env, it) }
                            ?: callback.onGrabFailedForOtherReason(result)
                        // START_OFF needs both data and data.onlineStatus to be non-null; if
                        // either is null, the answer counts as another failure.
                        ErrorCode.START_OFF.code -> data?.onlineStatus?.let { callback.onStartOffIntercept(env, it) }
                            ?: callback.onGrabFailedForOtherReason(result)
                        else -> callback.onGrabFailedForOtherReason(result)
                    }
                }

                // Any IOException reaches the callback without details, as a plain network error.
                override fun onFailure(e: IOException) = callback.onNetworkError()
            })
    }

    /**
     * A grab ends in exactly one of the outcome methods below. onRequestStart comes first unless
     * onGrabConflict ends the grab early.
     */
    interface GrabOrderCallback {
        fun onRequestStart(order: BroadOrder)
        fun onNetworkError()
        fun onGrabFailed(result: SelectableOrderGrabResult)
        fun onOrderCancelled(result: SelectableOrderGrabResult)
        fun onGrabFailedForOtherReason(result: SelectableOrderGrabResult)
        fun onGrabSucceed(broadOrder: BroadOrder, result: SelectableOrderGrabResult)
        fun onDisallow(reqEnv: RequestEnv, resultData: SelectableOrderGrabResult.Data)
        fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse)
        fun onGrabConflict(current: BroadOrder, toGrab: BroadOrder)
    }
}
