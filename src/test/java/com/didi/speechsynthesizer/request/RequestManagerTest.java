/*
 * Drives the synthesis request path against a local stub server. Text goes out, and audio comes
 * back as numbered chunks queued on a session. Failures reach an error callback as a code. A good
 * request is read by polling the session until it ends, while each failure case waits for exactly
 * one recorded code.
 */
package com.didi.speechsynthesizer.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.config.RequestConfig;
import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Await;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled asynchronously by the error callback and read by the test thread, so a thread-safe
     * list is used.
     */
    private final List<Integer> errors = new CopyOnWriteArrayList<>();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a new session and manager on each call, aimed at the stub's tts endpoint with aue=4.
     * It sets the text, then starts, and returns the session for polling.
     */
    private Session send(String text) {
        Session session = new Session();
        PlayerConfig config = new PlayerConfig(new RequestConfig(server.url() + StubServer.DRIVER_API + "tts"),
                AudioManager.STREAM_MUSIC, Collections.singletonMap("aue", "4"));
        RequestManager manager = new RequestManager(context, config, session, (s, code, t) -> errors.add(code));
        manager.setText(text);
        manager.start();
        return session;
    }

    /**
     * Waits for a code and requires it to be the only one. It then removes it, so the next case
     * starts from an empty list.
     */
    private int awaitError() throws InterruptedException {
        Await.until(() -> !errors.isEmpty());
        assertEquals(1, errors.size());
        return errors.remove(0);
    }

    @Test
    public void textComesBackAsTheSessionsChunks() throws Exception {
        String text = "前方路口请右转，请注意安全驾驶";
        Session session = send(text);
        List<AudioChunk> chunks = new ArrayList<>();
        // Up to 500 polls with 10 ms sleeps, about five seconds, taking chunks as they arrive
        // until the session ends.
        for (int i = 0; i < 500 && !session.isEnded(); i++) {
            if (session.hasData()) {
                chunks.add(session.nextChunk());
            } else {
                Thread.sleep(10);
            }
        }
        // The 15 characters come back as chunks of 6, 6 and 3 characters. The last chunk's idx is
        // its position negated, −3, and it carries the full text length.
        assertEquals(3, chunks.size());
        assertEquals(1, chunks.get(0).idx);
        assertEquals(2, chunks.get(1).idx);
        assertEquals(-3, chunks.get(2).idx);
        assertEquals(text.length(), chunks.get(2).length);
        // 60 ms a character (tts.json) of 16 kHz 16-bit audio: 1920 bytes.
        assertEquals(6 * 1920, chunks.get(0).data.length);
        assertEquals(3 * 1920, chunks.get(2).data.length);
        // The last chunk's 3 characters at 60 ms each give 180 ms.
        assertEquals(180, chunks.get(2).timeMs);
        assertEquals(session.getSn(), chunks.get(2).sn);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void emptyTextWrongKeyAndNoNetworkAreErrors() throws Exception {
        send("");
        // Empty text is expected to come back as status 501 added to SERVER_ERROR_START.
        assertEquals(SpeechConstants.SERVER_ERROR_START + 501, awaitError());

        // A key setting the stub does not accept makes the request fail as a request error, not a
        // server status.
        System.setProperty(SpeechConstants.KEY_SETTING, "otherkey");
        send("请右转");
        assertEquals(SpeechConstants.ERROR_REQUEST, awaitError());

        // With no active network the manager reports 3004.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        send("请右转");
        assertEquals(3004, awaitError());
    }
}
