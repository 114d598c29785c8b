/*
 * A task that sends a screen point for the marker to the native bridge.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import android.graphics.Point;

import com.didi.hawaii.mapsdkv2.view.BaseTask;

/**
 * Pins the marker to a point on the screen.
 */
class PixelPositionTask extends BaseTask {
    private final Marker marker;
    private final Point point;

    PixelPositionTask(Marker marker, Point point) {
        this.marker = marker;
        this.point = point;
    }

    @Override
    public void run() {
        // x and y are read when the task runs, so a change to the same Point object before then is
        // what reaches the renderer.
        marker.nativeBridge.setMarkerPixelPosition(marker.nativeId, point.x, point.y);
    }
}
