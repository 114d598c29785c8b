/*
 * Publishes the page's disallow info from the fragment arguments and, while the status is closed,
 * counts down to the end of the disallow period. When the countdown ends,
 * DisallowTimeCountListener sets pageInfo to null, which the observer turns into the page-out
 * animation and then finishing the page; onCleared cancels the timer.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.didi.sdk.business.orderselector.constants.OpenStatus
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.common.OrderSelectorMessages
import com.didi.sdk.business.orderselector.view.instant_list.RefreshCountDownTimer
import com.didi.sdk.tools.utils.TimerCount

class TimeFenceInterceptViewModel: ViewModel() {
    internal val _pageInfo = MutableLiveData<OrderSelectorDisableInfo?>()
    val pageInfo = _pageInfo as LiveData<OrderSelectorDisableInfo?>
    private var _disallowTimer: TimerCount? = null
    private val _disallowTimeCountListener = DisallowTimeCountListener(this)

    fun setupWith(page: TimeFenceInterceptFragment){
        page.arguments?.run {
            getParcelable<OrderSelectorDisableInfo?>("disallowInfo")
        }?.run {
            _pageInfo.value = this
            // While closed, count down to the end of the disallow period
            if (openStatus == OpenStatus.CLOSED.value){
                headerInfo?.run {
                    takeIf { endTime > 0L }
                }?.run {
                    // Time left in seconds, e.g. endTime 1000 and now 940 gives 60; a zero or
                    // negative result, or a missing or non-positive endTime, starts no countdown.
                    endTime-OrderSelectorMessages.currentTimeInSeconds()
                }?.takeIf { it > 0 }
                 ?.run { startDisallowCountDown(this) }
            }
        }
    }

    override fun onCleared() {
        stopDisallowCountDown()
        super.onCleared()
    }

    private fun startDisallowCountDown(timeLeftInSeconds: Long){
        // Cancels any earlier timer first so a repeated setupWith never leaves two countdowns
        // running.
        stopDisallowCountDown()
        _disallowTimer = RefreshCountDownTimer(timeLeftInSeconds, _disallowTimeCountListener).apply {
            start()
        }
    }

    private fun stopDisallowCountDown(){
        _disallowTimer?.run {
            cancel()
        }
    }
}
