/*
 * Plays text-to-speech through the static SpiDepsApi entry points and watches two things: the
 * listener's start, complete and error events, and the PCM bytes that ShadowAudioTrack reports as
 * written. The audio listener is added before each test and removed after, alongside a stub
 * server. Results arrive asynchronously, so the tests poll byte counts, event lists and the
 * track's state with Await.
 */
package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertEquals;

import android.media.AudioTrack;

import com.didi.sdk.business.api.DriverEventManager;
import com.didi.sdk.business.api.TTServiceProvider;
import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.sixtyfiveebdlobev.PcmDataPlayerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Await;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SpiDepsApiTest {
    /**
     * The listener appends events while Await reads them, which is why a copy-on-write list is
     * used.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final AtomicInteger written = new AtomicInteger();
    /**
     * Holds the last track that received data, so the tests can push it to its marker and watch it
     * be released.
     */
    private volatile AudioTrack track;
    /**
     * Only byte counts are kept; the format argument is ignored.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener output = (track, data, format) -> {
        this.track = track;
        written.addAndGet(data.length);
    };
    private final TTServiceProvider.Listener listener = new TTServiceProvider.Listener() {
        public void onStart(int taskId) {
            events.add("start " + taskId);
        }

        public void onComplete(int taskId) {
            events.add("complete " + taskId);
        }

        public void onError(int taskId, int errorCode) {
            events.add("error " + taskId + " " + errorCode);
        }
    };
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // ShadowAudioTrack's listener list is static, so the listener is removed in tearDown to
        // stop it counting into a finished test's fields.
        ShadowAudioTrack.addAudioDataListener(output);
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(output);
        server.stop();
    }

    private static byte[] text(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void playSpeaksEachTextInTurnAndCancelStopsOne() throws Exception {
        // Two tasks are queued back to back. Only the first starts, and 15360 bytes (8 × 1920)
        // reach the track.
        int first = SpiDepsApi.playTtsFromDmc(text("请到上车点接乘客"), 1, listener, "m1", null);
        int second = SpiDepsApi.playTtsFromTrip(text("行程结束"), 1, listener, "m2", null);
        Await.until(() -> written.get() == 8 * 1920);
        assertEquals(Arrays.asList("start " + first), events);
        // Moving the track to its marker completes the first task. The second then starts and
        // brings the total to 23040 bytes, which is 7680 more.
        PcmDataPlayerTest.reachMarker(track);
        Await.until(() -> written.get() == 12 * 1920);
        // Cancelling the running second task releases the track without a complete event for it.
        SpiDepsApi.cancelTtsTask(second);
        Await.until(() -> track.getState() == AudioTrack.STATE_UNINITIALIZED);
        assertEquals(Arrays.asList("start " + first, "complete " + first, "start " + second), events);
        // The driver API base URL is built from the stub server's address.
        assertEquals(server.url() + "/api/v1/driver/", SpiDepsApi.getApiV1DriverUrl());
    }

    @Test
    public void emptyTextIsAnErrorAndLogoutSilences() throws Exception {
        // An empty text fails at once with SERVER_ERROR_START + 501 and gives no start event.
        int empty = SpiDepsApi.playTtsFromDmc(text(""), 1, listener, "m3", null);
        Await.until(() -> !events.isEmpty());
        assertEquals("error " + empty + " " + (SpeechConstants.SERVER_ERROR_START + 501), events.get(0));

        SpiDepsApi.playTtsFromDmc(text("请到上车点接乘客"), 1, listener, "m4", null);
        Await.until(() -> written.get() == 8 * 1920);
        // Reporting logout stops the playing m4 task and releases the track. The events then hold
        // only the earlier error and m4's start, with no complete.
        DriverEventManager.getInstance().notifyLoginStateChanged(false);
        Await.until(() -> track.getState() == AudioTrack.STATE_UNINITIALIZED);
        assertEquals(2, events.size());
    }
}
