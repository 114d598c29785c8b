/*
 * Glide listener for a banner page's image: a failed load records a tracking event under the
 * page's stats id, and neither callback consumes the result.
 */
package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.peltelin.driver.util.TrackUtil

/**
 * The banner image's load: one that fails is tracked like a banner without an image.
 */
internal class ImageLoadListener(private val fragment: ImageFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        TrackUtil.track("d_swan_popup", 1, fragment.getData().statsId)
        // Returning false leaves the failure to Glide, so the target still gets its own failure
        // call.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
    ) = false
}
