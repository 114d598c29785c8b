/*
 * Loads an order's mark image URL into a view holder's tag image when run, so the load can be
 * deferred.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.broadorder.model.BroadOrderMarkInfo

internal class LoadMarkImageTask(private val markInfo: BroadOrderMarkInfo, private val holder: OrderChooserViewHolder) : Runnable {

    override fun run() {
        holder.tagImageView.load(markInfo.markImageUrl)
    }
}
