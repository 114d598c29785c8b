/*
 * Runs the microphone scenes through RecordPermission, using the app's recorder and a stub server
 * started for each test. setUp denies RECORD_AUDIO, marks the driver online and notes how many
 * events were tracked so far. Each test requests a scene and denies it. It then checks the scene's
 * alert message, the fragment tagged with the scene number, the outcome list and the events
 * tracked since setUp. tearDown turns the online state off, releases the recorder and stops the
 * server.
 */
package com.didi.sdk.foundation.permission.model;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.didi.sdk.foundation.permission.model.PermissionTests.answer;
import static com.didi.sdk.foundation.permission.model.PermissionTests.asked;
import static com.didi.sdk.foundation.permission.model.PermissionTests.click;
import static com.didi.sdk.foundation.permission.model.PermissionTests.dialog;
import static com.didi.sdk.foundation.permission.model.PermissionTests.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.business.api.PermissionServiceProvider.Permission;
import com.didi.sdk.foundation.permission.R;
import com.didi.sdk.tools.utils.ToolUtils;
import com.didichuxing.omega.sdk.EventTracker;
import com.peltelin.driver.gsui.audiorecorder.AudioRecorder;
import com.peltelin.driver.gsui.audiorecorder.AudioRecorderTest;
import com.peltelin.driver.util.StatTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.TestDriver;

/** The microphone scenes through the app's recorder, its config from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RecordPermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FragmentActivity activity = PermissionTests.activity().get();
    /**
     * The cast reaches RecordPermission's own requestPermission and recordKey, which the tests use
     * directly.
     */
    private final RecordPermission record = (RecordPermission) PermissionService.getInstance().getRecordPermission();
    private final PermissionTests.Outcomes outcomes = new PermissionTests.Outcomes();
    private StubServer server;
    /**
     * Event count at setUp, so that tracked sees only this test's events.
     */
    private int trackedBefore;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AudioRecorderTest.awaitRecorder();
        // The microphone starts denied, so every scene goes to the system prompt and its denial
        // path.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // The driver starts online; the first test checks that the state is still online
        // afterward.
        OnlineStateService.getInstance().updateState(true);
        trackedBefore = EventTracker.events().size();
    }

    @After
    public void tearDown() {
        OnlineStateService.getInstance().updateState(false);
        AudioRecorder.getInstance().release();
        server.stop();
        TestDriver.signIn("");
    }

    /**
     * Drains the main looper, then finds the fragment tagged with the scene number; scene 2, for
     * example, looks up "record_permission_2". Null means it is not in the fragment manager.
     */
    private Fragment sceneDialog(int scene) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("record_permission_" + scene);
    }

    /** The events tracked since setUp; the recorder's reports as code/message. */
    private List<String> tracked() {
        List<String> events = new ArrayList<>();
        for (EventTracker.Event event : EventTracker.events().subList(trackedBefore, EventTracker.events().size())) {
            // A recorder report with code 12 and message 2 becomes "12/2". Any other event keeps
            // its id followed by its attribute map, as in "kf_home_orderInErrCard_sw{page=home}".
            events.add(event.id.equals(StatTracker.EVENT_ID) ? event.attrs.get("code") + "/"
                    + event.attrs.get("message") : event.id + event.attrs);
        }
        return events;
    }

    @Test
    public void microphoneDeniedInEachRecordScene() {
        String[] messages = app.getResources().getStringArray(R.array.permission_record_scene_messages);
        // Home, listening, start record and microphone report scenes 0 to 3, so
        // messages[getScene()] indexes the array in that order.
        Permission[] scenes = {record.getOnHomePage(), record.getOnListening(), record.getOnStartRecord(),
                record.getOnMicrophone()};
        for (Permission scene : scenes) {
            PermissionService.getInstance().requestPermission(activity, scene, outcomes);
            assertEquals(Manifest.permission.RECORD_AUDIO, answer(activity, false));
            assertEquals(messages[scene.getScene()], message(dialog()));
            // Each scene's dialog is hosted in a fragment tagged with its scene number.
            assertTrue(sceneDialog(scene.getScene()).isAdded());
        }
        assertEquals(List.of("denied 0", "denied 1", "denied 2", "denied 3"), outcomes.list);
        // The events are compared in order. The recorder reports appear as code/message pairs; one
        // other event keeps its id and attributes.
        assertEquals(List.of("6/2", "kf_home_orderInErrCard_sw{page=home}", "7/2", "12/2"), tracked());
        // The listening scene sets the state that it reads: the driver stays online.
        assertTrue(OnlineStateService.getInstance().isOnline());
        // The server's microphone_no_response_time, 120 s.
        assertEquals(120000L, app.getSharedPreferences(ToolUtils.PREFERENCES, Context.MODE_PRIVATE)
                .getLong(record.recordKey(), 0));
    }

    @Test
    public void microphoneSceneDialogsRetryAndAGrantTakesThemDown() {
        Permission start = record.getOnStartRecord();
        PermissionService.getInstance().requestPermission(activity, start, outcomes);
        answer(activity, false);
        // The negative button removes the start-record scene's fragment.
        click(dialog(), BUTTON_NEGATIVE);
        assertNull(sceneDialog(2));

        // Called on RecordPermission directly rather than through the service; the denial is still
        // recorded as "denied 2".
        record.requestPermission(activity, start, outcomes);
        answer(activity, false);
        Object firstAsk = asked(activity);
        click(dialog(), BUTTON_POSITIVE);
        // The positive button asks the system again at once.
        assertNotSame(firstAsk, asked(activity));
        answer(activity, true);
        assertEquals(List.of("denied 2", "denied 2", "granted 2"), outcomes.list);
        // Code 12 with message 2 appears once per start-record request; the other messages follow
        // the button and grant steps in between, in order.
        assertEquals(List.of("12/2", "12/3", "12/2", "12/4", "12/5"), tracked());

        // Granted while the home card is up: the next request takes it down.
        Permission home = record.getOnHomePage();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        record.requestPermission(activity, home, outcomes);
        answer(activity, false);
        assertTrue(sceneDialog(0).isAdded());
        // Granted only in the shadow application, without answering a prompt. The next request
        // finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        record.requestPermission(activity, home, outcomes);
        assertEquals("granted 0", outcomes.list.get(outcomes.list.size() - 1));
        // That granted request records "granted 0" and removes the home scene's fragment.
        assertNull(sceneDialog(0));

        // The listening scene's "go open" asks the system again.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        record.requestPermission(activity, record.getOnListening(), outcomes);
        answer(activity, false);
        Object listeningAsk = asked(activity);
        click(dialog(), BUTTON_POSITIVE);
        // A different request object shows the listening scene's positive button asked the system
        // again.
        assertNotSame(listeningAsk, asked(activity));
    }
}
