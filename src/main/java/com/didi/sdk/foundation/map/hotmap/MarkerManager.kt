/*
 * Keeps one view per marker in the map's view group. addMarker builds it hidden on the first call
 * and returns that same view on later calls. showMarker and hideMarker only flip its visibility,
 * and do nothing for an unknown marker. clear removes every view and forgets it. Markers are
 * matched by data-class equality, so equal MarkerData values share one view.
 */
package com.didi.sdk.foundation.map.hotmap

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData

/**
 * The markers on the map, each a view (its icon and name) that is shown or hidden.
 */
class MarkerManager(private val mapView: ViewGroup) {
    private val markers = LinkedHashMap<MarkerData, LinearLayout>()

    /** The marker's view, added hidden on first use. */
    fun addMarker(data: MarkerData): LinearLayout = markers.getOrPut(data) {
        // 24 dp in pixels, e.g. 48 at density 2.0, for the icon's width and height; the end margin
        // below takes half, 24.
        val size = (24 * mapView.resources.displayMetrics.density).toInt()
        val view = LinearLayout(mapView.context)
        view.visibility = View.GONE
        view.addView(ImageView(mapView.context), size, size)
        view.addView(TextView(mapView.context).apply { text = data.name })
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginEnd = size / 2
        mapView.addView(view, params)
        view
    }

    fun showMarker(data: MarkerData) {
        markers[data]?.visibility = View.VISIBLE
    }

    fun hideMarker(data: MarkerData) {
        markers[data]?.visibility = View.GONE
    }

    fun clear() {
        markers.values.forEach(mapView::removeView)
        markers.clear()
    }
}
