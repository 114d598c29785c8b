package com.didi.sdk.business.orderselector.constants

/**
 * The selector's tabs, by the server's tab type.
 */
enum class OrderTabType(val type: Int, val title: String) {
    Now(1, "实时单");

    companion object {
        @JvmStatic
        fun of(type: Int): OrderTabType? = values().firstOrNull { it.type == type }
    }
}
