/*
 * Checks the full-screen helpers against one Robolectric activity. Entering and leaving full
 * screen must set and clear system UI flags, the window's fullscreen flag and the cutout mode.
 * Cutout detection follows the manufacturer reported through ShadowBuild, a system property and a
 * global setting. A cutout listener fed window insets must get the top cutout, and a sticky
 * EventBus event must carry it. Manufacturer keeps its answer in a static field, so it is cleared
 * before each check and after each test, or a manufacturer set earlier would still be used.
 */
package com.didi.map.sdk.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.didi.map.sdk.fullscreen.event.CutoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenUtilsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * activity and window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void forgetManufacturer() {
        // Without this the manufacturer cached by one test would still answer in the next one.
        ReflectionHelpers.setStaticField(Manufacturer.class, "manufacturer", null);
    }

    /**
     * Clears the cache so the newly set manufacturer is read, then runs the callback form of the
     * check. It requires the callback to have run before checkCutoutState returns, and the direct
     * query to agree with it. Returns the reported flag.
     */
    private boolean checkedCutout(String manufacturer) {
        ReflectionHelpers.setStaticField(Manufacturer.class, "manufacturer", null);
        ShadowBuild.setManufacturer(manufacturer);
        // A lambda can only capture effectively final locals, so results go into an array: slot 0
        // records that the callback ran, slot 1 holds its value.
        boolean[] answer = {false, false};
        FullScreenUtils.checkCutoutState(activity, false, hasCutout -> {
            answer[0] = true;
            answer[1] = hasCutout;
        });
        assertTrue(answer[0]);
        assertEquals(answer[1], FullScreenUtils.hasCutoutInWindow(activity, activity.getWindow(), false));
        return answer[1];
    }

    @Test
    public void enterHidesTheBarsAndUsesTheCutoutAndExitUndoesIt() {
        Window window = activity.getWindow();
        FullScreenUtils.enterFullScreen(activity, true);
        // Mask of both flags: entering with true sets both, entering with false sets only
        // SYSTEM_UI_FLAG_FULLSCREEN.
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(hidden, window.getDecorView().getSystemUiVisibility() & hidden);
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                window.getAttributes().layoutInDisplayCutoutMode);

        FullScreenUtils.exitFullScreen(activity);
        // Exiting clears every system UI flag, not only the two that were set.
        assertEquals(0, window.getDecorView().getSystemUiVisibility());
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT,
                window.getAttributes().layoutInDisplayCutoutMode);

        FullScreenUtils.enterFullScreen(activity, false);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, window.getDecorView().getSystemUiVisibility() & hidden);
    }

    @Test
    public void xiaomiNotchComesFromTheSystemPropertyUnlessForcedBlack() {
        // With no property set, even a Xiaomi device reports no cutout.
        assertFalse(checkedCutout("Xiaomi"));
        // The property turns the cutout on for Xiaomi only; the Google and HUAWEI checks that
        // follow still report none.
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertTrue(checkedCutout("Xiaomi"));
        assertFalse(checkedCutout("Google"));
        assertFalse(checkedCutout("HUAWEI"));
        // A force_black global setting of 1 wins over the property, and the Xiaomi check reports
        // no cutout again.
        Settings.Global.putInt(activity.getContentResolver(), "force_black", 1);
        assertFalse(checkedCutout("Xiaomi"));
    }

    @Test
    public void cutoutListenerGetsTheTopCutoutAndAStickyEventIsPosted() {
        List<Rect> seen = new ArrayList<>();
        FullScreenUtils.setCutoutListener(activity, seen::add);
        View root = activity.getWindow().getDecorView().getRootView();
        Rect top = new Rect(400, 0, 680, 80);
        // The insets carry a top and a bottom bounding rect; the listener must get only the top
        // one.
        root.dispatchApplyWindowInsets(insetsWith(top, new Rect(0, 900, 100, 1000)));
        assertEquals(top, seen.get(0));
        assertEquals(top, EventBus.getDefault().getStickyEvent(CutoutEvent.class).getCutout());

        FullScreenUtils.clearCutoutListener(activity);
        // Once the listener is cleared it is not called again, so seen keeps its single entry,
        // while the sticky event now holds a null cutout.
        root.dispatchApplyWindowInsets(insetsWith(null, new Rect(0, 900, 100, 1000)));
        assertEquals(1, seen.size());
        assertNull(EventBus.getDefault().getStickyEvent(CutoutEvent.class).getCutout());
    }

    private static WindowInsets insetsWith(Rect top, Rect bottom) {
        // Safe insets of 80 px at the top; the four rects are the left, top, right and bottom
        // bounds, with left and right left empty.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, top, null, bottom);
        return new WindowInsets.Builder().setDisplayCutout(cutout).build();
    }
}
