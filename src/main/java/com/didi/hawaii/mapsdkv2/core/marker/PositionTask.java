/*
 * A task that sends a latitude and longitude for the marker to the native bridge.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import com.didi.map.outer.model.LatLng;

import com.didi.hawaii.mapsdkv2.view.BaseTask;

/**
 * Moves the marker to a geographic point.
 */
class PositionTask extends BaseTask {
    private final Marker marker;
    private final LatLng position;

    PositionTask(Marker marker, LatLng position) {
        this.marker = marker;
        this.position = position;
    }

    @Override
    public void run() {
        // Splits the LatLng into latitude and then longitude; both, like nativeId, are read when
        // the task runs.
        marker.nativeBridge.setMarkerPosition(marker.nativeId, position.latitude, position.longitude);
    }
}
