package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

import android.view.View
import android.widget.ImageView
import com.didi.sdk.foundation.hybrid.HybridRouter
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.StatUtil

/**
 * A click on a banner image: tracked and reported; opens the banner's link, or closes the popup
 * when it has none.
 */
internal class ImageClickListener(private val fragment: ImageFragment, private val image: ImageView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val data = fragment.getData()
        StatUtil.track("", data.analyticsKey)
        SplashApi.notify(data.splashId)
        val link = data.link
        if (link.isNullOrEmpty()) {
            fragment.listener?.closeAll()
        } else {
            HybridRouter.open(image.context, link)
        }
    }
}
