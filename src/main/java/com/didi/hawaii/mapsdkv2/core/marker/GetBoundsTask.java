package com.didi.hawaii.mapsdkv2.core.marker;

import com.didi.map.outer.model.LatLngBounds;

import java.util.concurrent.Callable;

/**
 * Reads the geographic bounds of the marker from the renderer.
 */
class GetBoundsTask implements Callable<LatLngBounds> {
    private final Marker marker;

    GetBoundsTask(Marker marker) {
        this.marker = marker;
    }

    @Override
    public LatLngBounds call() {
        return marker.nativeBridge.getMarkerBounds(marker.nativeId);
    }
}
