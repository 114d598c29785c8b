/*
 * Tests the assistant window adapter's host services: activity results passed to a callback,
 * dialogs whose buttons reach two listeners, posted host calls, and the floating view's docking
 * animation. JUnit makes a new instance per test, so each test gets its own built activity,
 * adapter and heard list. Results and listeners append to heard, and each test checks the order of
 * its entries.
 */
package com.peltelin.driver.assistantwindow.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityServiceApi;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssistantWindowAdapterTest {
    /**
     * Built and taken through resume, so it can start activities and show dialogs.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final AssistantWindowAdapter adapter = new AssistantWindowAdapter();
    private final List<String> heard = new ArrayList<>();

    @Test
    public void pageResultsReachTheActivityCallback() {
        ActivityServiceApi.ActivityCallback callback = new ActivityServiceApi.ActivityCallback() {
            @Override
            public void onPrimary(Activity a) {
                heard.add("primary");
            }

            @Override
            public void onSecondary(Activity a) {
                heard.add("secondary");
            }
        };
        Intent page = new Intent("assistant.page");
        adapter.startActivity(activity, page, callback);
        // Hands the started intent back with RESULT_OK, which reaches onPrimary; the
        // RESULT_CANCELED below reaches onSecondary.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        adapter.startActivity(activity, page, callback);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(List.of("primary", "secondary"), heard);
    }

    @Test
    public void dialogButtonsReachTheirListeners() {
        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo();
        info.title = "助手";
        info.positiveText = "好";
        info.negativeText = "不";
        // The callback gets the button as the adapter numbers it: 1 for positive and 2 for
        // negative, not the platform's -1 and -2.
        info.btnClickCallback = (button, checkBoxState, orderId) -> heard.add("button " + button);
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // A new dialog is shown on each pass, so getLatestAlertDialog returns the one just
            // made.
            adapter.showDialog(activity, info, new BaseNetResponse(), v -> heard.add("positive"), v -> heard.add("negative"));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(button).performClick();
            // Lets any posted listener work run before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // For each button, the info callback is heard before that button's view listener.
        assertEquals(List.of("button 1", "positive", "button 2", "negative"), heard);
    }

    @Test
    public void hostCallRunsTheLatestTargetOnceOnTheMainThread() {
        // Neither call runs at once. After the looper runs, only the second target runs, and only
        // once.
        adapter.callHost(() -> heard.add("first"));
        adapter.callHost(() -> heard.add("second"));
        assertEquals(List.of(), heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("second"), heard);
    }

    @Test
    public void dockingKeepsTheRunningAnimator() {
        // A 100-pixel-wide parent with a 10-pixel view at x = 70.
        FrameLayout parent = new FrameLayout(activity);
        FloatView view = new FloatView(activity);
        parent.addView(view, 10, 10);
        parent.layout(0, 0, 100, 100);
        view.layout(0, 0, 10, 10);
        view.setX(70);
        // The view docks to the right edge at 100 - 10 = 90. The animator is kept while it runs
        // and is cleared once it ends, within the one second idled below.
        view.dock();
        assertTrue(view.currentAnimator.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(view.currentAnimator);
        assertEquals(90f, view.getX(), 0.01f);
    }
}
