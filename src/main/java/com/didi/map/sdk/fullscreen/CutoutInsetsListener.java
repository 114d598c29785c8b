/*
 * Reports the top-edge display cutout whenever window insets are applied, both as a sticky
 * EventBus event and through an optional CutoutListener.
 */
package com.didi.map.sdk.fullscreen;

import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.didi.map.sdk.fullscreen.callback.CutoutListener;
import com.didi.map.sdk.fullscreen.event.CutoutEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    final CutoutListener listener;

    CutoutInsetsListener(CutoutListener listener) {
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Rect cutout = null;
        DisplayCutout cutoutDisplay = insets.getDisplayCutout();
        if (cutoutDisplay != null) {
            List<Rect> rects = cutoutDisplay.getBoundingRects();
            if (rects != null && rects.size() > 0) {
                for (Rect rect : rects) {
                    FullScreenUtils.logDebug(rect.toString());
                    // Only a rectangle touching the top edge is taken, and the first such one
                    // wins; with none, null is posted, e.g. a single side cutout yields null.
                    if (rect.top == 0) {
                        cutout = rect;
                        break;
                    }
                }
            }
        }
        // Posting sticky keeps the latest event for subscribers that register later.
        EventBus.getDefault().postSticky(new CutoutEvent(cutout));
        if (listener != null) {
            listener.onCutoutChanged(cutout);
        }
        return insets;
    }
}
