/*
 * Walks the status bar helpers in turn on one window, so each assertion sees the flags left by the
 * call before it.
 */
package com.didi.map.sdk.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {
    @Test
    public void translucentBarTakesDarkOrLightIconsAndLightBarIsWhite() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        int light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        // The one-argument form makes the bar transparent, sets the light-bar flag for dark icons,
        // and lets the layout extend under the bar.
        StatusBarUtils.setTranslucentStatusBar(activity);
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        int flags = window.getDecorView().getSystemUiVisibility();
        assertEquals(light | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                flags & (light | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));

        // Passing true clears only the light-bar flag, giving light icons on the transparent bar.
        StatusBarUtils.setTranslucentStatusBar(activity, true);
        assertEquals(0, window.getDecorView().getSystemUiVisibility() & light);

        // The light bar is opaque white and sets the light-bar flag again.
        StatusBarUtils.setLightStatusBar(activity);
        assertEquals(Color.WHITE, window.getStatusBarColor());
        assertEquals(light, window.getDecorView().getSystemUiVisibility() & light);

        // Only a positive height is required, since the value comes from Robolectric's resources.
        assertTrue(StatusBarUtils.getStatusBarHeight(activity) > 0);
    }
}
