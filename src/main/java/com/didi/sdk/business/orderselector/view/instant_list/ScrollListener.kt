/*
 * Reports scroll stops to the adapter: vertical movement sets a flag, and the next idle state
 * calls the adapter's onScrollIdle once and clears that flag.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

class ScrollListener(val adapter: InstantOrderListAdapter) : RecyclerView.OnScrollListener() {
    /**
     * Set by any vertical movement; horizontal-only movement leaves it false, so no idle callback
     * follows.
     */
    var isScrolled = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Clearing the flag gives one onScrollIdle per scroll that moved.
        if (isScrolled && newState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.e("orders", "onScrollStateChanged SCROLL_STATE_IDLE")
            adapter.onScrollIdle()
            isScrolled = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy != 0) {
            isScrolled = true
        }
    }
}
