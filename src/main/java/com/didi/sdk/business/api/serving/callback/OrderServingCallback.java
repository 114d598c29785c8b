/*
 * Receives an order's detail from OrderServing, or notice that none came.
 */
package com.didi.sdk.business.api.serving.callback;

import com.didi.sdk.business.api.serving.model.OrderDetail;

public interface OrderServingCallback {
    void onOrderDetail(OrderDetail detail);

    void onGetOrderServingFailed();
}
