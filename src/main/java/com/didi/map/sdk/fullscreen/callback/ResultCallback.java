package com.didi.map.sdk.fullscreen.callback;

/**
 * Answer of a cutout check.
 */
public interface ResultCallback {
    void onResult(boolean hasCutout);
}
