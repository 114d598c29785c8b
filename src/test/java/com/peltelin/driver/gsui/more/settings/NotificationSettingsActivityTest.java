/*
 * The first test covers the whole notification settings page in one run. actionStart launches it
 * with NEW_TASK from a null context and without flags from an activity, and the status and
 * description texts follow the notification state re-read on restart. Clicking the title opens the
 * app's notification settings, or shows a guide dialog once activities must resolve. The second
 * test checks the toast text PermissionJumpFailureRunnable shows, both on and off the main thread.
 */
package com.peltelin.driver.gsui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the current text of a TextView on the page.
     */
    private static String text(NotificationSettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensAndShowsTheStatusReadOnStartAndOpensTheSettingsOrTheGuide() {
        // One test: NotificationUtil keeps the first application context that it sees.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(true);
        // With a null context the page is started from the application, which is why the NEW_TASK
        // flag is expected.
        NotificationSettingsActivity.actionStart(null);
        Intent fromApp = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), fromApp.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, fromApp.getFlags());

        ActivityController<NotificationSettingsActivity> controller =
                Robolectric.buildActivity(NotificationSettingsActivity.class, fromApp).setup();
        NotificationSettingsActivity activity = controller.get();
        // The base activity class tracks the new page as both the top and the current activity.
        assertSame(activity, BaseRawActivity.getTopActivity());
        assertSame(activity, BaseRawActivity.getCurrentActivity());
        // Started from an activity, the intent carries no flags.
        NotificationSettingsActivity.actionStart(activity);
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getFlags());
        assertEquals(app.getString(R.string.opened_already), text(activity, R.id.statusView));
        assertEquals(app.getString(R.string.notification_allow_tips), text(activity, R.id.descView));

        shadowOf(notifications).setNotificationsEnabled(false);
        // The disabled state shows only after this restart cycle, because the status is read when
        // the page starts.
        controller.pause().stop().restart().start().resume();
        assertEquals(app.getString(R.string.closed_already), text(activity, R.id.statusView));
        assertEquals(app.getString(R.string.notification_disallow_tips), text(activity, R.id.descView));

        // With notifications off, a title click sends the user to the system settings.
        activity.findViewById(R.id.titleView).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // When the settings intent can be started, no guide dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With this on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the settings jump fails and the guide dialog shows
        // instead.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.titleView).performClick();
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.notification_msg), shadowOf(guide).getTitle().toString());
    }

    @Test
    public void jumpFailureToastsThePermissionName() throws Exception {
        // Run on the test thread, which is the main thread here, so the toast shows at once.
        Runnable failure = new PermissionJumpFailureRunnable(new PermissionManageActivity.PermissionItem("相机"));
        failure.run();
        assertEquals("跳转失败，请前往设置开启相机权限", ShadowToast.getTextOfLatestToast());

        // Off the main thread the toast waits for the main thread.
        Thread worker = new Thread(new PermissionJumpFailureRunnable(new PermissionManageActivity.PermissionItem("定位")));
        // join makes the worker finish before the main looper is idled to run the toast it posted.
        worker.start();
        worker.join();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("跳转失败，请前往设置开启定位权限", ShadowToast.getTextOfLatestToast());
    }
}
