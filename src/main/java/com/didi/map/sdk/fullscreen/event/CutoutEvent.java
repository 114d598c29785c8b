package com.didi.map.sdk.fullscreen.event;

import android.graphics.Rect;

/**
 * Sticky EventBus event with the latest cutout at the top edge, or null when there is none.
 */
public class CutoutEvent {
    private final Rect cutout;

    public CutoutEvent(Rect cutout) {
        this.cutout = cutout;
    }

    public Rect getCutout() {
        return cutout;
    }
}
