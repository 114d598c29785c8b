package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

import android.view.View
import com.didi.sdk.foundation.hybrid.HybridRouter
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.StatUtil

class ClickListener(override val fragment: PopupWebViewFragment) : View.OnClickListener, PopupHost {

    override fun onClick(v: View?) {
        val data = fragment.bannerData
        // Tracked and reported on every click, whether or not a link exists.
        StatUtil.track("", data.analyticsKey)
        SplashApi.notify(data.splashId)
        // Open the link if there is one and reload the page shortly afterwards, otherwise close the popup
        data.link?.let {
            HybridRouter.open(fragment.requireContext(), it)
            // The reload runs 300 ms later on the web view's thread.
            fragment.webView.postDelayed(ClickRunnable(this@ClickListener), 300)
        } ?: run {
            fragment.finishPopup()
        }
    }
}
