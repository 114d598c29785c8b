package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to grabbing an order.
 */
class SelectableOrderGrabResult : BaseNetResponse() {
    @SerializedName("order_id")
    var orderID: String = ""

    @SerializedName("data")
    var data: Data? = null

    class Data {
        /** Why order taking is closed, for a DISALLOW answer. */
        @SerializedName("page_data")
        var pageData: OrderSelectorDisableInfo? = null

        @SerializedName("online_status")
        var onlineStatus: OnlineStateServiceProvider.SetOnlineStatusResponse? = null
    }
}
