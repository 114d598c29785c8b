/*
 * Pushes each emitted list of home items into the adapter, creating and attaching the adapter on
 * the first emission, then notifies other components.
 */
package com.peltelin.driver.home.component.mainview

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApiManager
import com.peltelin.driver.R
import com.peltelin.driver.sdk.util.DriverUtils

class ListObserver(private val fragment: HomeFragment) : Observer<List<HomeListAdapter.ItemData>> {

    override fun onChanged(list: List<HomeListAdapter.ItemData>) = updateList(list)

    fun updateList(list: List<HomeListAdapter.ItemData>) {
        var adapter = HomeFragment.getAdapter(fragment)
        // The adapter is stored on the fragment so later emissions reuse it; requireView throws if
        // the fragment has no view.
        if (null == adapter) {
            adapter = HomeListAdapter()
            HomeFragment.setAdapter(fragment, adapter)
            val homeListView = fragment.requireView().findViewById(R.id.homeListView) as RecyclerView
            homeListView.adapter = adapter
        }

        adapter.refresh(list)
        // DriverUtils is told about the update only when the presenter reports empty.
        if (HomeFragment.getPresenter(fragment).isEmpty()) {
            DriverUtils.getInstance().onDataUpdated()
        }

        // This runs on every emission, whatever the presenter state.
        BusinessApiManager.getInstance().notifyListUpdated()
    }
}
