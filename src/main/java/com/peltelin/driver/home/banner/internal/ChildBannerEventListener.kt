/*
 * Contract a child banner page uses to close its own item or all banners.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

interface ChildBannerEventListener {
    fun onClose(data: PopupBannerItem.Data)

    fun closeAll()
}
