/*
 * Exercises the permission service's request flow for the camera, storage, phone-state and
 * location scenes inside a Robolectric activity. Each test answers the system prompt through the
 * shared helpers and then reads three things: the rationale view, the follow-up alert dialog and
 * the callback log. Every result lands in one Outcomes list as "granted N" or "denied N", so each
 * asserted list checks both the order and the scene number of every callback. Denials are staged
 * with the shadow application's denyPermissions before a request. Pausing and resuming the
 * activity through its controller plays the driver's return from a settings page.
 */
package com.didi.sdk.foundation.permission.model;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.didi.sdk.foundation.permission.model.PermissionTests.activity;
import static com.didi.sdk.foundation.permission.model.PermissionTests.answer;
import static com.didi.sdk.foundation.permission.model.PermissionTests.asked;
import static com.didi.sdk.foundation.permission.model.PermissionTests.click;
import static com.didi.sdk.foundation.permission.model.PermissionTests.dialog;
import static com.didi.sdk.foundation.permission.model.PermissionTests.message;
import static com.didi.sdk.foundation.permission.model.PermissionTests.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.business.api.PermissionServiceProvider.Permission;
import com.didi.sdk.foundation.permission.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    /**
     * The Robolectric application, whose shadow grants and denies permissions for every request in
     * the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final PermissionService service = PermissionService.getInstance();
    /**
     * The controller is kept, not just the activity, so tests can pause and resume it.
     */
    private final ActivityController<FragmentActivity> controller = activity();
    private final FragmentActivity activity = controller.get();
    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty outcome
     * list.
     */
    private final PermissionTests.Outcomes outcomes = new PermissionTests.Outcomes();

    /**
     * Reads the rationale title that the service puts on the activity while the system prompt is
     * pending. Null means no such view is found, which the tests take as the rationale being gone.
     */
    private String rationale() {
        TextView title = activity.findViewById(R.id.permission_desc_title);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void cameraForScanCodeFaceVerifyAndH5Picture() {
        PermissionServiceProvider.CameraPermission camera = service.getCameraPermission();
        service.requestPermission(activity, camera.getOnScanCode(), outcomes);
        // The rationale is already up before the prompt is answered.
        assertEquals(app.getString(R.string.permission_camera_request_title), rationale());
        assertEquals(Manifest.permission.CAMERA, answer(activity, true));
        assertNull(rationale());
        // The scan-code entry reports scene 2, face verify scene 1 and the H5 picture entry scene
        // 0.
        assertEquals(List.of("granted 2"), outcomes.list);

        // Revokes the earlier grant so the next request goes to the system prompt again.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        service.requestPermission(activity, camera.getOnFaceVerify(), outcomes);
        answer(activity, false);
        assertNull(rationale());
        AlertDialog denied = dialog();
        assertEquals(app.getString(R.string.permission_camera_name), title(denied));
        click(denied, BUTTON_NEGATIVE);
        // The negative button on the camera dialog is what records the face-verify denial.
        assertEquals(List.of("granted 2", "denied 1"), outcomes.list);

        // Go open: the settings page, then asked again once back.
        service.requestPermission(activity, camera.getOnH5TakePic(), outcomes);
        // This denial records nothing yet: the list only grows after the driver returns from
        // settings and grants.
        answer(activity, false);
        // The request object is kept to compare identity, because a different object from asked
        // means the system was asked again.
        Object firstAsk = asked(activity);
        click(dialog(), BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Opening settings alone does not ask again.
        assertSame(firstAsk, asked(activity));
        // The resume after the pause is what triggers the second system prompt.
        controller.pause().resume();
        assertNotSame(firstAsk, asked(activity));
        answer(activity, true);
        // One H5 request gives one outcome, even though the system was asked twice.
        assertEquals(List.of("granted 2", "denied 1", "granted 0"), outcomes.list);
    }

    @Test
    public void storageForQrScanAndH5Picture() {
        PermissionServiceProvider.SdCardPermission sdCard = service.getSdCardPermission();
        // The QR-scan entry reports scene 0 and the H5 picture entry scene 1.
        service.requestPermission(activity, sdCard.getOnScanQrCode(), outcomes);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answer(activity, true));
        assertEquals(List.of("granted 0"), outcomes.list);

        // Denied: heard at once; go open asks again.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        service.requestPermission(activity, sdCard.getOnH5TakePic(), outcomes);
        answer(activity, false);
        // Unlike the camera scenes, the storage denial is reported at once, before the dialog is
        // answered.
        assertEquals(List.of("granted 0", "denied 1"), outcomes.list);
        Object firstAsk = asked(activity);
        AlertDialog denied = dialog();
        assertEquals(app.getString(R.string.permission_sdcard_denied_title), title(denied));
        // Here the positive button asks the system again directly, with no pause and resume
        // needed.
        click(denied, BUTTON_POSITIVE);
        assertNotSame(firstAsk, asked(activity));
        answer(activity, true);
        // A denied and then granted request yields two outcomes for the same scene.
        assertEquals(List.of("granted 0", "denied 1", "granted 1"), outcomes.list);
    }

    @Test
    public void phoneStateGrantedAndDenied() {
        Permission h5Take = service.getPhoneInfoPermission().getOnH5Take();
        service.requestPermission(activity, h5Take, outcomes);
        assertEquals(Manifest.permission.READ_PHONE_STATE, answer(activity, true));
        assertEquals(List.of("granted 0"), outcomes.list);
        // A grant shows no alert dialog at all in this test.
        assertNull(dialog());

        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        service.requestPermission(activity, h5Take, outcomes);
        answer(activity, false);
        // The phone-state denial is reported at once, like the storage denial.
        assertEquals(List.of("granted 0", "denied 0"), outcomes.list);
        AlertDialog denied = dialog();
        assertEquals(app.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title),
                title(denied));
        Object firstAsk = asked(activity);
        click(denied, BUTTON_POSITIVE);
        // The positive button asks again at once, as it does for storage.
        assertNotSame(firstAsk, asked(activity));
    }

    @Test
    public void cameraSceneConstantsMatchTheEntries() {
        // The CameraPermission below is this package's own class, not the provider's nested type.
        // Its scene constants must equal each entry's getScene.
        PermissionServiceProvider.CameraPermission camera = service.getCameraPermission();
        assertEquals(CameraPermission.SCENE_SCAN_CODE, camera.getOnScanCode().getScene());
        assertEquals(CameraPermission.SCENE_FACE_VERITY, camera.getOnFaceVerify().getScene());
        assertEquals(CameraPermission.SCENE_H5_TAKE_PIC, camera.getOnH5TakePic().getScene());
    }

    /**
     * Sets the GPS and network location providers on the shadow LocationManager. The location
     * scene reads these switches once the permission is granted.
     */
    private void switches(boolean gps, boolean network) {
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
    }

    @Test
    public void locationWithTheSwitchCheck() {
        Permission home = service.getLocationPermission().getOnHomePage();
        service.requestPermission(activity, home, outcomes);
        // No permission and no providers on: the denial gives a dialog, and its negative button
        // records "denied 0".
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, answer(activity, false));
        AlertDialog denied = dialog();
        assertEquals(app.getString(R.string.permission_location_denied_title), title(denied));
        click(denied, BUTTON_NEGATIVE);
        assertEquals(List.of("denied 0"), outcomes.list);

        // Both switches are on before the grant, so the granted request passes the switch check
        // and no new dialog appears.
        switches(true, true);
        service.requestPermission(activity, home, outcomes);
        answer(activity, true);
        assertEquals(List.of("denied 0", "granted 0"), outcomes.list);
        assertSame(denied, dialog());

        // Granted now, so no system dialog: the switches decide, and any that is off is prompted for.
        String[] states = app.getResources().getStringArray(R.array.permission_location_switch_states);
        switches(true, false);
        service.requestPermission(activity, home, outcomes);
        assertEquals(states[0], message(dialog()));
        switches(false, true);
        service.requestPermission(activity, home, outcomes);
        assertEquals(states[1], message(dialog()));
        switches(false, false);
        service.requestPermission(activity, home, outcomes);
        AlertDialog off = dialog();
        assertEquals(states[2], message(off));
        // A single switch off still counts as granted; only both off is reported as denied.
        assertEquals(List.of("denied 0", "granted 0", "granted 0", "granted 0", "denied 0"), outcomes.list);

        // Go open: the location settings, and the switches are checked again once the driver is back.
        click(off, BUTTON_POSITIVE);
        // The positive button on the switch dialog opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        controller.pause().resume();
        AlertDialog stillOff = dialog();
        assertNotSame(off, stillOff);
        // Back from settings with both switches still off, a fresh dialog with the same message is
        // shown.
        assertEquals(states[2], message(stillOff));
        switches(true, true);
        click(stillOff, BUTTON_POSITIVE);
        controller.pause().resume();
        // With both switches on at return, no new dialog is shown and no outcome is added.
        assertSame(stillOff, dialog());
        assertEquals(5, outcomes.list.size());
    }
}
