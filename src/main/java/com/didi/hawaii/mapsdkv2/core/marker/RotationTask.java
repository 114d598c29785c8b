/*
 * A task that sends one rotation angle for the marker to the native bridge.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import com.didi.hawaii.mapsdkv2.view.BaseTask;

/**
 * Turns the marker's icon to an angle in degrees.
 */
class RotationTask extends BaseTask {
    private final Marker marker;
    private final float rotation;

    RotationTask(Marker marker, float rotation) {
        this.marker = marker;
        this.rotation = rotation;
    }

    @Override
    public void run() {
        // The angle was copied when the task was built, while the marker's nativeId is read here
        // when the task runs.
        marker.nativeBridge.setMarkerRotation(marker.nativeId, rotation);
    }
}
