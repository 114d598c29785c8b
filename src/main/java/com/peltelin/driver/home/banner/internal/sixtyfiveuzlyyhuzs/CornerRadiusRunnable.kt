/*
 * Rounds an ImageView by clipping it to an outline with the _18_dp dimension as radius;
 * ImageFragment posts it to the view, so it runs later on the UI queue.
 */
package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

import android.widget.ImageView
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.utils.sixtyfiveebdlobev.ViewOutlineClipper
import com.peltelin.driver.R

internal class CornerRadiusRunnable(
    private val imageView: ImageView,
) : Runnable {
    override fun run() {
        ViewOutlineClipper(imageView).clipToOutline(DimenUtils.getDimen(R.dimen._18_dp))
    }
}
