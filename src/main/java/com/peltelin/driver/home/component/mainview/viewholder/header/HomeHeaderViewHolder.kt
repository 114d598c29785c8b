/*
 * Binds the home list's header row. The companion build creates a HomeHeaderContainerView in code,
 * and the holder forwards both full and partial binds to it. A full bind happens only for
 * TYPE_HEADER items carrying HeaderInfo. Any other item throws in debug builds and is silently
 * skipped in release builds.
 */
package com.peltelin.driver.home.component.mainview.viewholder.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.HomeListAdapter.AbsViewHolder
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo.HeaderInfo

class HomeHeaderViewHolder(itemView: View): AbsViewHolder(itemView) {

    /**
     * This cast relies on the item view being a HomeHeaderContainerView, as build supplies. Any
     * other view fails here with ClassCastException.
     */
    private val headerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: ItemData, position: Int) {
        if (itemData.type == HomeListAdapter.TYPE_HEADER && itemData.data is HeaderInfo) {
            headerView.bind(itemData.data)
        } else if (AppInfoService.getInstance().isDebugMode()) {
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
        }
    }

    /**
     * Payloads reach the header view without the type check that bind applies.
     */
    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        headerView.bindPartial(payloads)
    }


    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup):HomeHeaderViewHolder {
            val itemView = HomeHeaderContainerView(root.context)
            return HomeHeaderViewHolder(itemView)
        }
    }
}
