/*
 * Delivers one request's list response to the request callback's fetch data callback, choosing the
 * handler by error number: success, disallow, or anything else.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.constants.ErrorCode
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse

internal class OrderListResponseRunnable(
        private val callback: InstantOrderRequestManager.RequestCallback,
        private val response: InstantOrderListResponse?
) :
        Runnable {

    override fun run() {
        // The callback's request listener runs before any result is delivered, on every path.
        callback.requestListener()
        when {
            // A null response fails both error checks and falls to the last branch, which then
            // reports missing data.
            response?.errno == ErrorCode.SUCCESS.code -> {
                response?.data?.apply {
                    // The order info is passed on after its orders are tagged in place; a null
                    // data body reports missing data instead.
                    callback.fetchDataCallback.onFetchSucceed(callback.request, orderInfo.apply {
                        orders?.forEach {
                            // Every order in a successful list gets the order selector's pull type before delivery.
                            it.mPullType = BroadOrder.PULL_TYPE_ORDER_SELECTOR
                        }
                    })
                } ?: callback.fetchDataCallback.onDataMissing(callback.request)
            }

            // Disallow needs disable info; without it, missing data is reported.
            response?.errno == ErrorCode.DISALLOW.code -> {
                response?.data?.disableInfo?.apply {
                    callback.fetchDataCallback.onDisallow(
                            callback.request,
                            this
                    )
                } ?: callback.fetchDataCallback.onDataMissing(callback.request)
            }

            else -> {
                response?.data?.onlineStatus?.apply {
                    callback.fetchDataCallback.onStartOffIntercept(
                            callback.request,
                            this
                    )
                } ?: callback.fetchDataCallback.onDataMissing(callback.request)
            }
        }
    }
}
