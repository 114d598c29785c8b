/*
 * Checks the clip-based player. It writes each chunk as a WAV file to a temporary file and plays
 * it as a clip, then pauses between clips until the next chunk arrives. Advancing the main looper
 * clock drives each step: deleting a finished clip, resuming on new data, and stopping after the
 * last chunk's clip.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import static com.didi.speechsynthesizer.sixtyfiveebdlobev.PcmDataPlayerTest.await;
import static com.didi.speechsynthesizer.sixtyfiveebdlobev.PcmDataPlayerTest.chunk;
import static com.didi.speechsynthesizer.sixtyfiveebdlobev.PcmDataPlayerTest.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.speechsynthesizer.data.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PcmPlayerTest {
    @Test
    public void playsEachChunkAsAClipWaitingForTheNext() throws Exception {
        // The device: each clip plays 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        events.clear();
        Session session = new Session();
        PcmPlayer player = new PcmPlayer(RuntimeEnvironment.getApplication(), session, PcmDataPlayerTest.config,
                PcmDataPlayerTest.callback);
        player.play();
        session.onResponse(chunk(1, 3200));
        // A WAV clip: a 44-byte header and the PCM.
        await("write 3244");
        // The temporary file exists only while its clip plays.
        File clip = player.tempFile;
        assertTrue(clip.exists());

        // Advancing the main looper by the clip's 100 ms lets the media player report completion,
        // and with no next chunk yet the player pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await("pause");
        assertFalse(clip.exists());
        // The last chunk resumes playback. When its clip completes, the player stops instead of
        // pausing.
        session.onResponse(chunk(-2, 1600));
        await("write 1644");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await("stop");
        assertEquals(Arrays.asList("start", "write 3244", "pause", "resume", "write 1644", "stop"), events);
    }
}
