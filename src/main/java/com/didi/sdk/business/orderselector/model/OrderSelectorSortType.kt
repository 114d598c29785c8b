/*
 * One sort option from the server: its code and display name.
 */
package com.didi.sdk.business.orderselector.model

import com.google.gson.annotations.SerializedName

class OrderSelectorSortType(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("name") val displayName: String = ""
)
