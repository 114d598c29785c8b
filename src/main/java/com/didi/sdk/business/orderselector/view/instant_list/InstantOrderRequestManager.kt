package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.tools.utils.HandlerUtils
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker
import java.io.IOException

/**
 * Requests the order list for the callback it holds; only the latest callback hears its answer.
 */
class InstantOrderRequestManager {
    private var requestCallback: RequestCallback? = null

    fun setRequestCallback(callback: RequestCallback?) {
        requestCallback = callback
    }

    /**
     * Makes callback the one to hear, and requests its page after delayMillis, its action first; the
     * request still pending finishes as cancelled. A next page does not replace a pending refresh,
     * whose list it would not follow: it finishes as cancelled itself.
     */
    fun enqueue(callback: RequestCallback, delayMillis: Long) {
        val pending = requestCallback
        if (pending != null && callback.request.isLoadMore && !pending.request.isLoadMore) {
            callback.fetchDataCallback.onRequestCancelled(callback.request)
            return
        }
        pending?.let { it.fetchDataCallback.onRequestCancelled(it.request) }
        setRequestCallback(callback)
        HandlerUtils.postDelayed(DelayedActionRunnable(callback), delayMillis)
    }

    fun request(env: RequestEnv) {
        val callback = requestCallback?.takeIf { it.request === env } ?: return
        callback.fetchDataCallback.onRequestStart(env)
        OrderSelectorApi.create().list(OrderSelectorApi.params("page" to env.page, "sort_type" to env.sortType), object : sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<InstantOrderListResponse> {
                override fun onSuccess(response: InstantOrderListResponse?) {
                    if (requestCallback === callback) {
                        OrderListResponseRunnable(callback, response).run()
                    }
                }

                override fun onFailure(e: IOException) {
                    if (requestCallback === callback) {
                        callback.requestListener()
                        callback.fetchDataCallback.onNetworkError(env)
                    }
                }
            })
    }

    /** One request: its manager and env, what runs before it, what runs on its answer, and who hears it. */
    class RequestCallback(
        val requestManager: InstantOrderRequestManager,
        val request: RequestEnv,
        val action: () -> Unit,
        val requestListener: () -> Unit,
        val fetchDataCallback: FetchDataCallback<InstantOrderListResponse.OrderInfo>
    )
}
