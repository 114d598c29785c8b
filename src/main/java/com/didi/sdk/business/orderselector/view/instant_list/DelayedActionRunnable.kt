/*
 * Runnable that first invokes the callback's action, then re-issues its request through the
 * callback's request manager.
 */
package com.didi.sdk.business.orderselector.view.instant_list

class DelayedActionRunnable(val callback: InstantOrderRequestManager.RequestCallback) : Runnable {
    override fun run() {
        callback.action.invoke()
        callback.requestManager.request(callback.request)
    }
}
