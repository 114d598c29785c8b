/*
 * Makes a view clip its drawing to the outline given by a RoundedOutlineProvider built from the
 * radius. The static helper builds a one-off clipper for a single call. Below Lollipop nothing is
 * changed.
 */
package com.didi.sdk.tools.utils.sixtyfiveebdlobev;

import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 用于给View添加Outline与裁切效果
 */
public class ViewOutlineClipper {
    private final View view;

    /** 给View添加Outline */
    public static void clipToOutline(View view, float radius) {
        new ViewOutlineClipper(view).clipToOutline(radius);
    }

    public ViewOutlineClipper(View view) {
        this.view = view;
    }

    public void clipToOutline(float radius) {
        // setClipToOutline and setOutlineProvider exist only from API 21, so older devices keep
        // unclipped views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setClipToOutline(true);
            ViewOutlineProvider provider = new RoundedOutlineProvider(radius);
            view.setOutlineProvider(provider);
        }
    }
}
