package com.didi.sdk.business.orderselector.model

import com.google.gson.annotations.SerializedName

/**
 * Why orders are withheld while the car moves too fast.
 */
class OrderSelectorSpeedInterceptInfo {
    @SerializedName("text")
    var text: String? = null
}
