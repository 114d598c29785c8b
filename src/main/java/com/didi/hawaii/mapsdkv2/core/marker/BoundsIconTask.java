/*
 * A task that passes the marker's bounds and an icon key to the native bridge.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import com.didi.hawaii.mapsdkv2.core.Icon;
import com.didi.hawaii.mapsdkv2.view.BaseTask;

/**
 * Stretches the marker's icon over the marker's bounds.
 */
class BoundsIconTask extends BaseTask {
    private final Marker marker;
    private final Icon icon;

    BoundsIconTask(Marker marker, Icon icon) {
        this.marker = marker;
        this.icon = icon;
    }

    @Override
    public void run() {
        // marker.bounds and nativeId are read when the task runs, not when it is built; a null
        // icon is sent as an empty key.
        marker.nativeBridge.setMarkerBoundsIcon(marker.nativeId, marker.bounds, icon != null ? icon.getKey() : "");
    }
}
