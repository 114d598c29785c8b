/*
 * When invoked as a function, clears the manager's request callback by passing null.
 */
package com.didi.sdk.business.orderselector.view.instant_list

internal class InstantOrderRequestListener(private val manager: InstantOrderRequestManager) : () -> Unit {

    override fun invoke() {
        reset()
    }

    fun reset() {
        manager.setRequestCallback(null)
    }
}
