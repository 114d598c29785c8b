package com.didi.sdk.business.orderselector.event

import android.os.Bundle

/**
 * An event of the selector page: what happened, the selector's params and type, and its payload.
 */
class OrderSelectorEvents private constructor(
    val what: Int,
    val params: Bundle?,
    val payload: Any?,
    val selectorType: Int
) {
    companion object {
        @JvmStatic
        fun obtain(what: Int, params: Bundle?, payload: Any? = null, selectorType: Int = 0) =
            OrderSelectorEvents(what, params, payload, selectorType)
    }
}
