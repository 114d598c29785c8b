package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * An order's card: title and price, from and to, its mark, and the grab button.
 */
class OrderChooserViewHolder(view: View) : BaseRecyclerViewHolder(view) {
    val tagImageView: ImageView = view.findViewById(R.id.orderTagImage)!!
    var itemData: InstantOrderListAdapter.Data? = null
        private set

    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        this.itemData = itemData
        val order = itemData.order ?: return
        val res = itemView.resources
        itemView.findViewById<KfTextView>(R.id.orderTitle)!!.text =
            res.getString(R.string.order_selector_order_title, order.mTitle, order.mPrice / 100.0)
        itemView.findViewById<KfTextView>(R.id.orderRoute)!!.text =
            res.getString(R.string.order_selector_order_route, order.mStartPoi.name, order.mEndPoi.name)
        itemView.findViewById<KfTextView>(R.id.grabBtn)!!.apply {
            setText(if (itemData.state == 1) R.string.order_selector_grabbing else R.string.order_selector_grab)
            isEnabled = itemData.state != 1
            setOnClickListener(listener)
        }
    }
}

internal fun ImageView.load(url: String?) {
    Glide.with(this).load(url).into(this)
}
