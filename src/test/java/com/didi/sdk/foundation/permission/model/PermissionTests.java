/*
 * Static helpers shared by the permission tests. They build a started activity, answer the latest
 * system permission request, and find the latest alert dialog after draining the main looper. They
 * also read a dialog's title or message, click its buttons, and collect callback results in order.
 * The helpers read Robolectric shadow state only, so each must run after the code under test has
 * queued its request or dialog.
 */
package com.didi.sdk.foundation.permission.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.PermissionServiceProvider.Permission;
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/** Shared by the permission tests. */
final class PermissionTests {
    private PermissionTests() {
    }

    static ActivityController<FragmentActivity> activity() {
        // Robolectric's setup drives the activity through create, start, postCreate, resume and
        // visible.
        return Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    /** The permission that the system dialog asks for, answered. */
    static String answer(FragmentActivity activity, boolean grant) {
        // Only the latest request is answered, and only its first permission is read.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String permission = request.requestedPermissions[0];
        if (grant) {
            // A grant also updates the shadow application, so later permission checks see it. A
            // denial leaves that state as it was, so tests revoke it with denyPermissions
            // themselves.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // As the system answers, so that the activity may ask again.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Calls Activity's non-public dispatchRequestPermissionsResult by reflection, delivering
        // the result under the request's code the way the system would.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        return permission;
    }

    static ShadowActivity.PermissionsRequest asked(FragmentActivity activity) {
        // Returns the request object itself; callers compare identity to tell whether a new
        // request was made.
        return shadowOf(activity).getLastRequestedPermission();
    }

    static AlertDialog dialog() {
        // Pending main-looper tasks run first, so a dialog posted by the code is shown before the
        // lookup. Null means none was shown in this test.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click lets work posted by the button's handler finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps each outcome as "granted <scene>" or "denied <scene>". */
    static final class Outcomes implements RequestCallback {
        final List<String> list = new ArrayList<>();

        @Override
        public void onPermissionGranted(Permission permission) {
            // The scene number comes from the permission entry, so one entry can appear more than
            // once.
            list.add("granted " + permission.getScene());
        }

        @Override
        public void onPermissionDenied(Permission permission) {
            list.add("denied " + permission.getScene());
        }
    }
}
