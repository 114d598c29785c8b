package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.api.serving.GoServingProcessor
import com.didi.sdk.business.api.serving.model.OrderI

/**
 * Failure and a fetched detail both trigger the same list refresh; the order is ignored. Once the
 * order has gone to serving, the grab's loading is dismissed.
 */
internal class ServingCallback(val requestCallback: RequestManagerCallback) :
    GoServingProcessor.OrderProcessToServingCallback {
    override fun onFail() {
        requestCallback.viewModel.refreshAfterServing()
    }

    override fun onGetOrderDetail(order: OrderI?) {
        requestCallback.viewModel.dismissLoading()
        requestCallback.viewModel.refreshAfterServing()
    }

}
