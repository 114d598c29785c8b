/*
 * A task that sends a pixel offset for the marker's icon to the native bridge.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import android.graphics.PointF;

import com.didi.hawaii.mapsdkv2.view.BaseTask;

/**
 * Moves the marker's icon by an offset in pixels.
 */
class OffsetTask extends BaseTask {
    private final Marker marker;
    private final PointF offset;

    OffsetTask(Marker marker, PointF offset) {
        this.marker = marker;
        this.offset = offset;
    }

    @Override
    public void run() {
        // The PointF is read when the task runs, so changes made to the same object after the task
        // was built are what get sent.
        marker.nativeBridge.setMarkerOffset(marker.nativeId, offset.x, offset.y);
    }
}
