package com.didi.hawaii.mapsdkv2.core.marker;

import com.didi.hawaii.mapsdkv2.view.BaseTask;

/**
 * Sets the point of the marker's icon (as fractions of its size) that lies on the marker's position.
 */
class AnchorTask extends BaseTask {
    private final Marker marker;
    private final String iconKey;
    private final float anchorX;
    private final float anchorY;

    AnchorTask(Marker marker, String iconKey, float anchorX, float anchorY) {
        this.marker = marker;
        this.iconKey = iconKey;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    @Override
    public void run() {
        marker.nativeBridge.setMarkerAnchor(marker.nativeId, iconKey, anchorX, anchorY);
    }
}
