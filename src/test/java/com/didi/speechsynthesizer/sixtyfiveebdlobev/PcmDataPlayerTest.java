/*
 * Checks the streaming PCM player. It pulls chunks from a session, writes them to an audio track,
 * and reports start, write, pause, resume and stop through a callback. A negative chunk idx marks
 * the last chunk. After that chunk, stop comes only when the track reports reaching its end
 * marker, and the track is then released. The static events, callback, config, chunk and await are
 * reused by the clip-based player's test.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Looper;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PcmDataPlayerTest {
    /**
     * Static so the other test class can read it; each test clears it before starting.
     */
    static final List<String> events = new CopyOnWriteArrayList<>();
    static final PlayerCallback callback = new PlayerCallback() {
        public void onStart(BasePlayer player) {
            events.add("start");
        }

        public void onStop(BasePlayer player) {
            events.add("stop");
        }

        public void onPause(BasePlayer player) {
            events.add("pause");
        }

        public void onResume(BasePlayer player) {
            events.add("resume");
        }

        public void onWrite(BasePlayer player, byte[] data, int written) {
            events.add("write " + written);
        }
    };
    static final PlayerConfig config = new PlayerConfig(null, AudioManager.STREAM_MUSIC, Collections.singletonMap("aue", "4"));
    private final Session session = new Session();
    /**
     * JUnit makes a new test instance for each test, so each test gets its own session and player.
     */
    private final PcmDataPlayer player = new PcmDataPlayer(session, config, callback);

    /**
     * Builds a chunk of zero bytes; a negative idx makes it the last chunk.
     */
    static AudioChunk chunk(int idx, int bytes) {
        AudioChunk chunk = new AudioChunk();
        chunk.idx = idx;
        chunk.data = new byte[bytes];
        return chunk;
    }

    /**
     * Polls up to 300 times at 10 ms, idling the main looper each time so callbacks posted there
     * run. On failure the message lists the events that did arrive.
     */
    static void await(String event) throws InterruptedException {
        for (int i = 0; i < 300 && !events.contains(event); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(event + " in " + events, events.contains(event));
    }

    /** What the device does when its playback head reaches the track's marker. */
    public static void reachMarker(AudioTrack track) {
        // The event reaches the track through a weak reference. The main looper is then idled so
        // the work posted for the marker runs before the events are checked.
        ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
                ClassParameter.from(Object.class, new WeakReference<>(track)), ClassParameter.from(int.class, 3),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(Object.class, null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsToTheEndThroughPauseAndResume() throws Exception {
        events.clear();
        player.play();
        session.onResponse(chunk(1, 3200));
        await("write 3200");
        // Pausing after the first write holds back the last chunk: it must not be written within
        // the next 100 ms.
        player.setPaused(true);
        session.onResponse(chunk(-2, 1600));
        Thread.sleep(100);
        assertEquals(Arrays.asList("start", "write 3200", "pause"), events);

        // Calling play on the paused player resumes it, so the list gains resume rather than a
        // second start.
        player.play();
        await("write 1600");
        // Waits up to a second for the player to see the data end, so totalBytes is final before
        // the marker is reached.
        for (int i = 0; i < 100 && !player.dataEnded; i++) {
            Thread.sleep(10);
        }
        // The end marker's frame counts all that was written, before the pause and after.
        assertEquals(4800, player.totalBytes);
        reachMarker(player.track);
        assertEquals(Arrays.asList("start", "write 3200", "pause", "resume", "write 1600", "stop"), events);
        assertNull(player.track);
    }

    @Test
    public void stopEndsPlaybackOnce() throws Exception {
        events.clear();
        player.play();
        session.onResponse(chunk(1, 3200));
        await("write 3200");
        // The second stop must add no event. The last chunk, arriving after the stop, is neither
        // written nor starts playback again.
        player.stop(true, true);
        player.stop(false, true);
        session.onResponse(chunk(-2, 1600));
        Thread.sleep(100);
        assertEquals(Arrays.asList("start", "write 3200", "stop"), events);
        assertNull(player.track);
    }
}
