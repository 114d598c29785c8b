package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData

/**
 * Adds nothing to the base task; the arguments go straight to StartCloseCountDownTask.
 */
class StartCloseCountDownTaskImpl constructor(
        private val viewModel: InstantOrderListViewModel,
        autoRefreshData: MutableLiveData<Any>,
        refreshTimer: RefreshCountDownTimer,
        callback: () -> Unit,
) : InstantOrderListViewModel.StartCloseCountDownTask(autoRefreshData, refreshTimer, callback) {

}
