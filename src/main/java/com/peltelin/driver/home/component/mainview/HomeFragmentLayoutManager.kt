/*
 * Supplies the home list with a vertical, non-reversed KfLinearLayoutManager built from the
 * fragment's context, and returns a new instance on every call.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager

class HomeFragmentLayoutManager(private val fragment: HomeFragment) : () -> KfLinearLayoutManager {

    override fun invoke() = createLayoutManager()

    fun createLayoutManager() = KfLinearLayoutManager(
        fragment.context, RecyclerView.VERTICAL,
        false
    )
}
