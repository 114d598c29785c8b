/*
 * Glide target that puts the loaded drawable into one ImageView and then tells the optional
 * callback, so the callback only runs once the view holds the image.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class AloneMarkerTarget(
        private val imageView: ImageView,
        private val callBack: DrawMarkerAndFence.OnResourceReadyCallBack?
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        callBack?.onSuccess()
    }

}
