package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import kotlin.math.ceil

class AutoRefreshTimeCountListener constructor(private val viewModel: InstantOrderListViewModel) :
        AutoRefreshCountDownListener() {

    private var isPreparingToClose: Boolean = false

    override fun updatePreparingCloseFlag(flag: Boolean) {
        isPreparingToClose = flag
    }

    override fun onTick(millisUntilFinished: Long) {
        // Ticks are ignored once closing is flagged, so the published countdown stays frozen.
        if (!isPreparingToClose) {
            val autoRefreshData = viewModel.autoRefreshData
            // Update the current state in place with the remaining seconds and republish it
            autoRefreshData.value = autoRefreshData.value!!.apply {
                state = 2
                // Rounds up: 1500 ms left shows 2, and 1 ms shows 1.
                remainingSeconds = ceil((millisUntilFinished * 1.0 / 1000)).toLong()
            }
        }
    }

    override fun onFinish() {
        // Restart auto refresh while the owner is at least started; otherwise mark the list as closing
        var started = false
        viewModel.lifecycleOwner?.let { owner ->
            owner.lifecycle?.currentState?.apply {
                if (isAtLeast(Lifecycle.State.STARTED)) {
                    // If the timer is already running, started stays false and the list is still
                    // marked as closing.
                    if (!viewModel.refreshTimer.isRunning) {
                        viewModel.startAutoRefresh()
                        started = true
                    }
                }
            }
        }
        if (!started) {
            viewModel.preparingToClose = true
        }
    }
}
