package com.didi.map.sdk.fullscreen.callback;

import android.graphics.Rect;

/**
 * Told the cutout at the top edge of the screen on each insets pass.
 */
public interface CutoutListener {
    /** cutout is null when no cutout touches the top edge. */
    void onCutoutChanged(Rect cutout);
}
