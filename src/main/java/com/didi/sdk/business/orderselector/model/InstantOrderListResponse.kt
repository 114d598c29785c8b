/*
 * Gson model of the order-list answer. data carries the page of orders with its paging, sort and
 * banner fields, the time-fence info and the online status. The view model's fetch callback
 * receives the OrderInfo part. Keys come from the SerializedName annotations, so renaming a
 * property does not change the JSON it reads.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to an order-list request.
 */
class InstantOrderListResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("order_info")
        var orderInfo: OrderInfo = OrderInfo()

        @SerializedName("disable_info")
        var disableInfo: OrderSelectorDisableInfo? = null

        @SerializedName("online_status")
        var onlineStatus: OnlineStateServiceProvider.SetOnlineStatusResponse? = null
    }

    /** A page of orders, with the sort types, the banners and a dialog from the server. */
    class OrderInfo {
        @SerializedName("orders")
        var orders: List<BroadOrder>? = null

        /**
         * False when absent; the view model then adds the footer row and reports that no more
         * pages follow.
         */
        @SerializedName("has_more")
        var hasMore: Boolean = false

        @SerializedName("sort_types")
        var sortTypes: List<OrderSelectorSortType>? = null

        /**
         * The code of the sort in effect. It is matched against the codes in sortTypes to pick the
         * first chosen type.
         */
        @SerializedName("sort_type")
        var sortType: Int = 0

        @SerializedName("banners")
        var bannerList: List<Banner>? = null

        @SerializedName("dialog")
        var dialog: DialogServiceProvider.DialogInfo? = null
    }

    class Banner {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("bg_color")
        var bgColor: String? = null
    }
}
