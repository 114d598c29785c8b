/*
 * Routes page info updates: a non-null value is applied to the fragment, while null, such as the
 * countdown's finish signal, plays the page-out animation.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.Observer

import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

internal class PageInfoObserver(
    private val fragment: TimeFenceInterceptFragment
): Observer<OrderSelectorDisableInfo?>{

    override fun onChanged(info: OrderSelectorDisableInfo?) {
        info?.apply {
            fragment.applyPageInfo(info)
        }?: fragment.animPageOut()
    }
}
