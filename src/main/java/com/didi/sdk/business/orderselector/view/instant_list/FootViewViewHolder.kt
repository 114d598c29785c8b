/*
 * Binds the list footer, whose only job is to pass clicks on its refresh button to the given
 * listener.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.tools.widgets.KfTextView

class FootViewViewHolder(val rootView: View) : BaseRecyclerViewHolder(rootView) {
    private val refreshBtn = rootView.findViewById<KfTextView>(R.id.refreshTipsBtn)

    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        // Made visible on every bind; the item data and position are not used.
        rootView.visibility = View.VISIBLE
        refreshBtn.setOnClickListener(listener)
    }
}
