/*
 * Drives the list's refresh layout from observed refresh states. Each change first runs the
 * fragment's refresh runnable and schedules it once more a second later. It then finishes or
 * starts the pull-to-refresh and load-more animations to match the state. Each known state handles
 * itself and returns early, while a null or unmatched state falls through to a log line that
 * re-enables load-more. Views are looked up from the fragment's root on every use, so the
 * fragment's view must exist when a state arrives, or requireView throws.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.RefreshLayoutState
import com.didi.sdk.business.orderselector.view.widgets.KfSmartRefreshLayout
import com.didi.sdk.tools.utils.HandlerUtils

class RefreshStateObserver(val fragment: InstantOrderListFragment) :
    Observer<RefreshLayoutState> {
    override fun onChanged(refreshLayoutState: RefreshLayoutState?) {
        updateRefreshLayout(refreshLayoutState)
    }

    fun updateRefreshLayout(refreshLayoutState: RefreshLayoutState?) {
        // Runs the refresh runnable immediately, then posts it again for 1000 ms later, on every
        // change including a null state.
        fragment.refreshRunnable.run()
        HandlerUtils.postDelayed(fragment.refreshRunnable, 1000L)
        // A null state skips the when block and reaches the fallback at the end.
        if (refreshLayoutState != null) {
            when (refreshLayoutState) {
                RefreshLayoutState.AUTO_REFRESH -> {
                    Logger.getInstance().info("orders -> ", "refreshLayoutState AUTO_REFRESH 1")
                    val smartRefreshLayout: KfSmartRefreshLayout =
                        fragment.requireView().findViewById(R.id.refreshLayout)
                    // Skips when a refresh is already in progress, so it is not restarted; the
                    // early return happens either way.
                    if (!smartRefreshLayout.isRefreshing) {
                        Logger.getInstance().info("orders -> ", "refreshLayoutState AUTO_REFRESH 2")
                        // Scrolls to the first item before triggering autoRefresh, so the refresh
                        // starts from the top of the list.
                        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
                            .scrollToPosition(0)
                        fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                            .autoRefresh()
                    }
                    return
                }
                // Refresh success finishes the header animation and re-enables load-more, which a
                // no-more state may have disabled.
                RefreshLayoutState.REFRESH_SUCCEED -> {
                    Logger.getInstance().info("orders -> ", "refreshLayoutState REFRESH_SUCCEED")
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh()
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableLoadMore(true)
                    return
                }
                // Marks that no more data exists and turns load-more off until a later success
                // state turns it back on.
                RefreshLayoutState.REFRESH_SUCCEED_WITH_NO_MORE -> {
                    Logger.getInstance()
                        .info("orders -> ", "refreshLayoutState REFRESH_SUCCEED_WITH_NO_MORE")
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefreshWithNoMoreData()
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableLoadMore(false)
                    return
                }
                // Failure finishes the refresh as unsuccessful and leaves the load-more setting as
                // it was.
                RefreshLayoutState.REFRESH_FAIL -> {
                    Logger.getInstance().info("orders -> ", "refreshLayoutState  REFRESH_FAIL")
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh(false)
                    return
                }
                // Load success closes the footer animation and keeps load-more enabled for the
                // next page.
                RefreshLayoutState.LOAD_SUCCEED -> {
                    Logger.getInstance().info("orders -> ", "refreshLayoutState LOAD_SUCCEED")
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore()
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableLoadMore(true)
                    return
                }
                // Closes the footer with the no-more-data mark and disables load-more, mirroring
                // the refresh no-more case.
                RefreshLayoutState.LOAD_SUCCEED_WITH_NO_MORE -> {
                    Logger.getInstance()
                        .info("orders -> ", "refreshLayoutState  LOAD_SUCCEED_WITH_NO_MORE")
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMoreWithNoMoreData()
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableLoadMore(false)
                    return
                }
                // Load failure still keeps load-more enabled, so a further load can be attempted.
                RefreshLayoutState.LOAD_FAIL -> {
                    Logger.getInstance().info("orders -> ", "refreshLayoutState  LOAD_FAIL")
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore(false)
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableLoadMore(true)
                    return
                }
                else -> {}
            }
        }
        // Reached only for a null state or one not matched above; load-more is enabled as the
        // default.
        Logger.getInstance().info("orders -> ", "refreshLayoutState  unknown")
        fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(true)
    }
}
