/*
 * When the countdown finishes, sets the view model's page info to null, which PageInfoObserver
 * turns into the page-out animation; ticks do nothing.
 */
package com.didi.sdk.business.orderselector.view.timefence

import com.didi.sdk.business.orderselector.view.instant_list.CountDownListener

class DisallowTimeCountListener internal constructor(
    private val viewModel: TimeFenceInterceptViewModel
    ): CountDownListener() {
    override fun onFinish() {
        viewModel._pageInfo.run { value = null }
    }

    override fun onTick(time: Long) {}

}
