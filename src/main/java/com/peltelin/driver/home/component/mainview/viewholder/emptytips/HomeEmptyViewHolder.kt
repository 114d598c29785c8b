/*
 * Supplies the list row that shows the empty-state layout. The companion build inflates it against
 * the parent without attaching it, and the adapter then places it.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter.AbsViewHolder
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData

/**
 * 首页中间空 ViewHolder
 */
class HomeEmptyViewHolder(itemView: View): AbsViewHolder(itemView) {

    /**
     * Left empty because the row shows no per-item data, so rebinding changes nothing.
     */
    override fun bind(itemData: ItemData, position: Int) {

    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            // Passing false keeps the view detached, so RecyclerView can attach it itself.
            val itemView =
                layoutInflater.inflate(R.layout.layout_home_empty_view, root, false)
            return HomeEmptyViewHolder(itemView)
        }
    }

}
