package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

import android.view.View

/**
 * A page's close button: closes that page.
 */
internal class CloseClickListener(private val fragment: PopupBannerItemFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.listener?.onClose(fragment.data)
    }
}
