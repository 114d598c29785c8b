/*
 * Supplies rows for a list of advantage items: each call inflates a fresh row from the advantage
 * item layout and wraps it in AdvantageListViewHolder.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.LayoutInflater
import android.view.ViewGroup

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.adapterview.BaseAdapter
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

class AdvantageListAdapter: BaseAdapter<OrderSelectorDisableInfo.AdvantageInfo.Item>() {
    override fun createViewHolder(
        position: Int,
        parent: ViewGroup?
    ): BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item> {
        // Passing false for attachToRoot gives the row the parent's layout params without adding
        // it to the parent.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_order_selector_advantage_list_item,parent, false)
        return AdvantageListViewHolder(view)
    }
}
