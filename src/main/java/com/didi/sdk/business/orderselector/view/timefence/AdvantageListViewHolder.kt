package com.didi.sdk.business.orderselector.view.timefence

import android.view.View
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

class AdvantageListViewHolder(view: View) : BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item>(view) {
    override fun bind(item: OrderSelectorDisableInfo.AdvantageInfo.Item, position: Int) {
        itemView.findViewById<KfTextView>(R.id.advantageTitle)!!.text = item.title
        itemView.findViewById<KfTextView>(R.id.advantageDesc)!!.text = item.desc
    }
}
