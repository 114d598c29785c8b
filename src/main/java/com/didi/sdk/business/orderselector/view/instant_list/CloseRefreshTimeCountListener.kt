/*
 * Feeds a close-countdown task's timer ticks into the task's LiveData, and on finish cancels the
 * task's timer and runs the finish callback.
 */
package com.didi.sdk.business.orderselector.view.instant_list

class CloseRefreshTimeCountListener(private val task: InstantOrderListViewModel.StartCloseCountDownTask,
                                    private val finishCallback: () -> Unit) : CountDownListener() {

    override fun onFinish() {
        task.countDownTimer?.cancel()
        finishCallback.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        task.loadingCallback?.invoke(true)
        val liveData = task.liveData
        // The current value must be non-null; it is changed in place and assigned back so
        // observers are notified.
        liveData.value!!.apply {
            // 2: counting down, remaining time is shown in whole seconds
            this.state = 2
            // Rounds up, so 1500 ms left shows 2 and exactly 1000 ms shows 1.
            this.remainingSeconds = Math.ceil(millisUntilFinished * 1.0 / 1000).toLong()
            this.type = this@CloseRefreshTimeCountListener.type
        }.let { liveData.value = it }
    }

}
