/*
 * Binds banner rows in the instant order list by casting the holder's view to
 * OrderSelectorBannerView and giving it the item's banner list.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View

import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView

class BannerViewHolder constructor(val view : View) : BaseRecyclerViewHolder(view) {

    override fun bind(itemData : InstantOrderListAdapter.Data, position : Int , listener: View.OnClickListener) {
        (view as OrderSelectorBannerView).setData(itemData.bannerList)
    }
}
