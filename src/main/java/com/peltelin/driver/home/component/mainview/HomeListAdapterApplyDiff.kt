/*
 * Applies a precomputed diff on the UI thread by storing the new list in the adapter and then
 * replaying the recorded changes.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil

class HomeListAdapterApplyDiff(
    private val dispatch: HomeListAdapterDispatch,
    private val diffResult: DiffUtil.DiffResult
) : () -> Unit {

    override fun invoke() = applyDiff()

    fun applyDiff() {
        // The list is set first so that rebinds caused by the notifications read the new items.
        HomeListAdapter.setList(dispatch.adapter, dispatch.list)
        diffResult.dispatchUpdatesTo(HomeListAdapter.getUpdateCallback(dispatch.adapter))
    }
}
