/*
 * A task that passes one texture key for the marker to the native bridge.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import com.didi.hawaii.mapsdkv2.view.BaseTask;

/**
 * Gives the marker the texture of a key.
 */
class IconTask extends BaseTask {
    private final Marker marker;
    private final String iconKey;

    IconTask(Marker marker, String iconKey) {
        this.marker = marker;
        this.iconKey = iconKey;
    }

    @Override
    public void run() {
        // nativeId is read when the task runs, so the call uses the marker's id at that moment.
        marker.nativeBridge.setMarkerIcon(marker.nativeId, iconKey);
    }
}
