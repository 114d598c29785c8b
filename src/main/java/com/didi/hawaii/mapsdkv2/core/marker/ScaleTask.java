/*
 * Applies a stored x and y scale to one marker's native icon when the task runs.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import android.graphics.PointF;

import com.didi.hawaii.mapsdkv2.view.BaseTask;

/**
 * Scales the marker's icon.
 */
class ScaleTask extends BaseTask {
    private final Marker marker;
    /**
     * Kept by reference, not copied, so the values sent are those the point holds when run
     * executes.
     */
    private final PointF scale;

    ScaleTask(Marker marker, PointF scale) {
        this.marker = marker;
        this.scale = scale;
    }

    @Override
    public void run() {
        marker.nativeBridge.setMarkerScale(marker.nativeId, scale.x, scale.y);
    }
}
