/*
 * Callback that, once a marker image is ready, posts to the map view and after the delay shows or
 * hides the given marker, as the flag says.
 */
package com.didi.sdk.foundation.map.hotmap

import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData

internal class ShowMarkerCallBack(
        private val drawMarkerAndFence: DrawMarkerAndFence,
        private val show: Boolean,
        private val data: MarkerData
) : DrawMarkerAndFence.OnResourceReadyCallBack {
    override fun onSuccess() {
        // 延迟300毫秒显示或隐藏
        drawMarkerAndFence.mapView.postDelayed({
            if (show) {
                drawMarkerAndFence.markerManager.showMarker(data)
            } else {
                drawMarkerAndFence.markerManager.hideMarker(data)
            }
        }, 300)
    }
}
