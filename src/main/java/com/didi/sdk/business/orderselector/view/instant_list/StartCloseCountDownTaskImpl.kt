/*
 * Creates the view model's start-close countdown task, passing the auto refresh live data, refresh
 * timer and callback to the parent unchanged and adding nothing.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.orderselector.model.AutoRefreshState

class StartCloseCountDownTaskImpl constructor(
        private val viewModel: InstantOrderListViewModel,
        autoRefreshData: MutableLiveData<AutoRefreshState>,
        refreshTimer: RefreshCountDownTimer,
        callback: () -> Unit,
) : InstantOrderListViewModel.StartCloseCountDownTask(autoRefreshData, refreshTimer, callback) {

}
