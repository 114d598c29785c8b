package com.didi.sdk.foundation.map.hotmap

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData

/**
 * Draws the hot-map markers on the map: each marker's view gets its background and icon loaded,
 * then shows. The map here is a plain view group that holds the marker views.
 */
class DrawMarkerAndFence(val context: Context, val mapView: ViewGroup) {
    val markerManager = MarkerManager(mapView)

    interface OnResourceReadyCallBack {
        fun onSuccess()
    }

    /** Puts [markers] in place of the markers drawn before. */
    fun drawMarkers(markers: List<MarkerData>?) {
        markerManager.clear()
        markers?.forEach { drawMarker(it, true) }
    }

    /** Loads the marker's images into its view, then shows or hides it. */
    fun drawMarker(data: MarkerData, show: Boolean) {
        val view = markerManager.addMarker(data)
        val icon = view.getChildAt(0) as ImageView
        val callBack = ShowMarkerCallBack(this, show, data)
        val request = Glide.with(context).load(if (data.bgUrl.isNullOrEmpty()) data.iconUrl else data.bgUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        if (data.bgUrl.isNullOrEmpty()) {
            request.into(AloneMarkerTarget(icon, callBack))
        } else {
            request.into(MixMarkerTarget(this, view, data.iconUrl.orEmpty(), icon, callBack))
        }
    }
}
