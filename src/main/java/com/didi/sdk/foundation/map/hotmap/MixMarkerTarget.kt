/*
 * Loads a marker view in two steps with Glide: the first drawable becomes the layout's background,
 * then an optional icon URL is loaded into the ImageView. The callback fires only after the last
 * step that runs. With an empty URL the icon is hidden and the callback fires at once. With a URL
 * it waits for the icon load.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class MixMarkerTarget(
        private val drawMarkerAndFence: DrawMarkerAndFence,
        private val rootView: LinearLayout,
        private val url: String,
        private val imageView: ImageView,
        private val callBack: DrawMarkerAndFence.OnResourceReadyCallBack?
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        rootView.background = resource
        // GONE drops the icon from the layout, so the marker shows just its background.
        if (TextUtils.isEmpty(url)) {
            imageView.visibility = View.GONE
            callBack?.onSuccess()
            return
        }
         // The icon skips Glide's disk cache, and the callback waits for this inner load.
         Glide.with(drawMarkerAndFence.context)
                 .load(url)
                 .diskCacheStrategy(DiskCacheStrategy.NONE)
                 .into(object : SimpleTarget<Drawable>() {
                     override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                         imageView.setImageDrawable(resource)
                         // Set VISIBLE again because an earlier empty-URL load may have left the
                         // view GONE.
                         imageView.visibility = View.VISIBLE
                         callBack?.onSuccess()
                     }
                 })

    }

}
