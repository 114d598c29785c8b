/*
 * Relays child banner close events to the adapter's pager callback, with false for a single close
 * and true for closeAll; the closed item's data is not forwarded.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

class PopupBannerPagerListener(private val adapter: PopupBannerPagerAdapter) :
    ChildBannerEventListener {
    override fun onClose(data: PopupBannerItem.Data) {
        PopupBannerPagerAdapter.pagerCallback(adapter).invoke(false)
    }

    override fun closeAll() {
        PopupBannerPagerAdapter.pagerCallback(adapter).invoke(true)
    }
}
