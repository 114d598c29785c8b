/*
 * Triggers a refresh of the fragment's view model when run.
 */
package com.didi.sdk.business.orderselector.view.instant_list

internal class ViewModelRefreshRunnable(private val fragment: InstantOrderListFragment): Runnable {

    override fun run() {
        fragment.viewModel.refresh()
    }
}
