/*
 * Diffs the adapter's current list against a new one, with move detection enabled, then posts the
 * result to the UI thread for HomeListAdapterApplyDiff.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil
import com.didi.sdk.tools.utils.ThreadUtils

class HomeListAdapterDispatch(
    val adapter: HomeListAdapter,
    val list: List<HomeListAdapter.ItemData>
) : () -> Unit {

    override fun invoke() = dispatchDiff()

    fun dispatchDiff() {
        val diffResult = DiffUtil.calculateDiff(
            HomeListAdapter.DiffCallback(HomeListAdapter.getList(adapter), list), true
        )
        // The old list is read when the diff is calculated, so a swap before the posted apply runs
        // is not reflected.
        ThreadUtils.runOnUiThread(HomeListAdapterApplyDiff(this, diffResult))
    }
}
