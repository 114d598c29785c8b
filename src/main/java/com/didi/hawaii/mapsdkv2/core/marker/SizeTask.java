/*
 * Holds a width and height and, when run, passes them with the marker's native id to its native
 * bridge.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import com.didi.hawaii.mapsdkv2.view.BaseTask;

/**
 * Sets the size of the marker's icon in pixels.
 */
class SizeTask extends BaseTask {
    private final Marker marker;
    private final int width;
    private final int height;

    SizeTask(Marker marker, int width, int height) {
        this.marker = marker;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        marker.nativeBridge.setMarkerSize(marker.nativeId, width, height);
    }
}
