package com.didi.hawaii.mapsdkv2.core.marker;

import android.graphics.RectF;

import java.util.concurrent.Callable;

/**
 * Reads the screen rectangle of the marker's icon from the renderer.
 */
class GetRectTask implements Callable<RectF> {
    private final Marker marker;

    GetRectTask(Marker marker) {
        this.marker = marker;
    }

    @Override
    public RectF call() {
        float[] values = new float[4];
        marker.nativeBridge.getMarkerRect(marker.nativeId, values);
        return new RectF(values[0], values[1], values[2], values[3]);
    }
}
