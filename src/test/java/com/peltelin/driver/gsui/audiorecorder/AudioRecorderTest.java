/*
 * Runs the AudioRecorder singleton against the stub server. setUp starts the server, marks the
 * driver online and clears any current broadcast order, and tearDown releases the recorder and
 * undoes each of these. awaitRecorder signs in, grants the microphone permission and advances the
 * main looper until the record config has arrived. The tests cover starting on that config,
 * stopping after a long time in the background or offline or on the order page, pausing for a
 * phone call, and uploading a segment on an order state change. Results are read from isRecording,
 * the lifecycle handler, the segment files and the stat events gathered by stats.
 */
package com.peltelin.driver.gsui.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.RecordService;
import com.didi.sdk.business.api.RecordServiceProvider;
import com.didi.sdk.business.api.serving.state.ServingConstants;
import com.didi.sdk.business.api.serving.state.ServingState;
import com.didi.sdk.business.broadorder.BroadOrderManager;
import com.didi.sdk.business.broadorder.BroadOrderPushTest;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didichuxing.omega.sdk.EventTracker;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;
import com.peltelin.driver.util.StatTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Await;
import stubserver.StubServer;
import stubserver.TestDriver;

/** The recorder's jobs, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One shared instance, which is why tearDown releases it after every test.
     */
    private final AudioRecorder recorder = AudioRecorder.getInstance();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        OnlineStateService.getInstance().updateState(true);
        BroadOrderManager.getInstance().setCurrentOrder(null);
    }

    @After
    public void tearDown() {
        recorder.release();
        OnlineStateService.getInstance().updateState(false);
        server.stop();
        // An empty id signs the driver out again.
        TestDriver.signIn("");
    }

    /**
     * Signs the driver in with the microphone allowed and waits for the recording config: the app's
     * config polling brings it from the server, which is up only since the app started.
     */
    public static void awaitRecorder() throws InterruptedException {
        TestDriver.signIn("10086");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Each pass moves the main looper's clock a minute, so the app's timed config polling
        // keeps firing until the config is in.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            return RecordService.getInstance().getConfig() != null;
        });
    }

    /**
     * Runs every main-looper task that falls due within the given span of fake time.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The recorder's stats, as code/message/extra. */
    private static List<String> stats() {
        List<String> stats = new ArrayList<>();
        for (EventTracker.Event event : EventTracker.events()) {
            if (event.id.equals(StatTracker.EVENT_ID)) {
                stats.add(event.attrs.get("code") + "/" + event.attrs.get("message") + "/" + event.attrs.get("extra"));
            }
        }
        return stats;
    }

    @Test
    public void configFromTheServerStartsTheRecorder() throws Exception {
        // A one-slot array, so the lambda can hand the provider back.
        RecordServiceProvider[] ready = new RecordServiceProvider[1];
        recorder.setProviderCallback(provider -> ready[0] = provider);
        // Starting before any config neither reports a provider nor records; the recorder waits
        // for the server's config.
        recorder.getStateListener().onStart();
        assertNull(ready[0]);
        assertFalse(recorder.isRecording());

        awaitRecorder();
        assertSame(recorder, ready[0]);
        assertTrue(recorder.isRecording());
        // The init listeners are emptied once initialisation has finished.
        assertTrue(recorder.initDoneListeners.isEmpty());
        // The newest stat is the one after the start.
        assertEquals("2/null/null", stats().get(stats().size() - 1));
        // What the microphone permission's deny dialog keeps: the server's 120 s.
        assertEquals(120000, RecordService.getInstance().getConfig().getGrantPermissionTimeoutMillis());
    }

    @Test
    public void recordingFollowsTheForegroundUntilTheOrderPageOpens() throws Exception {
        awaitRecorder();
        // A plain activity set up and then paused puts the app in the background.
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        page.pause();
        // Still recording after 29 minutes but stopped after 31, so the background cut-off lies
        // between those two times. Resuming starts recording again.
        idle(Duration.ofMinutes(29));
        assertTrue(recorder.isRecording());
        idle(Duration.ofMinutes(2));
        assertFalse(recorder.isRecording());
        page.resume();
        assertTrue(recorder.isRecording());

        // Opening the order page stops recording even though the app is in the foreground.
        Robolectric.buildActivity(OrderServingActivity.class).setup();
        assertFalse(recorder.isRecording());
    }

    @Test
    public void prolongedRecordingStopsWhenTheCarIsNotWorking() throws Exception {
        // Recording runs for 10 minutes while online; after going offline, another 10 minutes
        // stops it.
        awaitRecorder();
        idle(Duration.ofMinutes(10));
        assertTrue(recorder.isRecording());
        OnlineStateService.getInstance().updateState(false);
        idle(Duration.ofMinutes(10));
        assertFalse(recorder.isRecording());
    }

    @Test
    public void aCallPausesRecordingUntilTheLineIsIdle() throws Exception {
        awaitRecorder();
        // The shadow lets the test set the call state. The same empty intent is sent twice, and
        // only the call state differs between the two sends.
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        Intent changed = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(changed);
        // Waits the receiver's ring delay before checking that recording is paused.
        idle(Duration.ofMillis(CallStateReceiver.RING_DELAY_MS));
        assertFalse(recorder.isRecording());
        assertTrue(recorder.getLifecycleHandler().isPaused());

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(changed);
        // A zero span runs only the tasks already due, so the resume happens without more time
        // passing.
        idle(Duration.ZERO);
        assertTrue(recorder.isRecording());
        List<String> stats = stats();
        // Only the last two stats are compared, because the start adds its own entries before
        // them.
        assertEquals(List.of("8/1/1", "8/4/1"), stats.subList(stats.size() - 2, stats.size()));
    }

    @Test
    public void anOrderStateChangeUploadsTheSegmentAndStartsANewOne() throws Exception {
        awaitRecorder();
        // Takes the first file in the record folder as the running segment and gives it 4096 bytes
        // of content.
        File dir = new File(app.getFilesDir(), "audio_record");
        File segment = dir.listFiles()[0];
        try (FileOutputStream microphone = new FileOutputStream(segment)) {
            microphone.write(new byte[4096]);
        }
        Intent changed = new Intent(ServingConstants.Keys.Actions.ACTION_STATUS_CHANGED);
        // With no current order, a status change leaves the order state null and keeps the
        // segment.
        app.sendBroadcast(changed);
        idle(Duration.ZERO);
        assertNull(recorder.recordController.orderState);
        assertTrue(segment.exists());

        // The driver gets a broadcast order: its state goes from waiting to confirmed.
        BroadOrderPushTest.newOrder("R1", "{}");
        BroadOrderPushTest.push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq,
                new OspreyOrderStriveSuccReq.Builder().oid("R1").build().toByteArray());
        // Waits until the upload endpoint has been hit once and the uploaded segment is deleted.
        Await.until(() -> server.count(StubServer.DRIVER_API + "audio/upload") == 1 && !segment.exists());
        assertEquals(ServingState.STATE_CONFIRMED, recorder.recordController.orderState.getStatus());
        assertTrue(recorder.isRecording());
        // A single new segment replaces the uploaded one.
        assertEquals(1, dir.listFiles().length);
    }
}
