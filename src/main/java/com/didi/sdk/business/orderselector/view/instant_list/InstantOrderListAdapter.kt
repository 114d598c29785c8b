/*
 * Shows rows that the view model builds. Each row's type picks its holder: a banner view, an
 * inflated order card, or the footer for any other type. Every bind gets a new click listener that
 * grabs an order row through the fragment and runs a refresh for the other rows. The adapter keeps
 * the attached RecyclerView so onScrollIdle can post mark-image loads for the order holders on
 * screen.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView

/**
 * The instant order list: the banners, the order cards and, at its end, the refresh footer.
 */
class InstantOrderListAdapter(private val fragment: InstantOrderListFragment) :
    RecyclerView.Adapter<BaseRecyclerViewHolder>() {
    private var items: List<Data> = emptyList()
    private var recyclerView: RecyclerView? = null

    fun setData(data: List<Data>?) {
        // Null clears the list. notifyDataSetChanged redraws every row, so there is no diffing and
        // no item animation.
        items = data.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than banner or order, TYPE_FOOTER included, gets the footer holder.
        return when (viewType) {
            TYPE_BANNER -> BannerViewHolder(OrderSelectorBannerView(parent.context))
            TYPE_ORDER -> OrderChooserViewHolder(inflater.inflate(R.layout.layout_order_selector_order_item, parent, false))
            else -> FootViewViewHolder(inflater.inflate(R.layout.layout_order_selector_footer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = items[position]
        // The listener captures this row's Data, so a click acts on the row as it was bound, not
        // on whatever the position holds later.
        holder.bind(item, position, View.OnClickListener {
            if (item.type == TYPE_ORDER) fragment.grab(item) else ViewModelRefreshRunnable(fragment).run()
        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /** Loads the marks of the orders on screen. */
    fun onScrollIdle() {
        // Does nothing before the adapter is attached. Only children that are laid out are
        // visited, so off-screen orders are not loaded here.
        val list = recyclerView ?: return
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<OrderChooserViewHolder>().forEach { holder ->
            holder.itemData?.order?.mMarkInfo?.let { list.post(LoadMarkImageTask(it, holder)) }
        }
    }

    /** One row: a banner row, an order (state 1 while it is being grabbed) or the footer. */
    class Data(val type: Int, val order: BroadOrder? = null, val bannerList: List<InstantOrderListResponse.Banner>? = null) {
        /**
         * Starts at 0; the view model's grab sets it to 1.
         */
        private var grabState = 0
        val state: Int
            get() = grabState

        fun setState(state: Int) {
            grabState = state
        }
    }

    companion object {
        /**
         * These values serve both as view types and as the row types in Data.
         */
        const val TYPE_BANNER = 0
        const val TYPE_ORDER = 1
        const val TYPE_FOOTER = 2
    }
}
