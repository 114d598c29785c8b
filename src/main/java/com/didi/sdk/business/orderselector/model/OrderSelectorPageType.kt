package com.didi.sdk.business.orderselector.model

/**
 * The page that the selector shows, with its data.
 */
class OrderSelectorPageType(val type: Type, val data: Any?) {
    enum class Type {
        LIST,
        DISALLOW
    }
}
