/*
 * When the popup dialog closes, it tells the tag's popup helper, if there is one, and then clears
 * that tag's dismiss listener.
 */
package com.peltelin.driver.home.banner

import com.peltelin.driver.home.banner.internal.PopupDialogFragment

class PopupDismissListener : PopupDialogFragment.OnDismissListener {
    override fun onDismiss() {
        val helper = HomeBanner.getPopup(HomeBanner.bannerTag)
        helper?.onDismissed()
        HomeBanner.setDismissListener(HomeBanner.bannerTag, null)
    }
}
