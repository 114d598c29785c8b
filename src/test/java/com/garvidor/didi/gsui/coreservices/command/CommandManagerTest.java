/*
 * Checks the dynamic command handler from two sides: a command list pushed over the push channel,
 * and commands parsed directly for the audio recorder. The push test runs the main looper so
 * posted work completes, then reads the toasts and started activities the commands left. The
 * recorder test starts a stub server so the recorder is set up from its config before the stop and
 * start commands are sent.
 */
package com.garvidor.didi.gsui.coreservices.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.RecordService;
import com.didi.sdk.foundation.hybrid.WebActivity;
import com.peltelin.driver.gsui.audiorecorder.AudioRecorderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pushchannel.PushChannel;
import stubserver.StubServer;
import stubserver.TestDriver;

@RunWith(RobolectricTestRunner.class)
public class CommandManagerTest {

    /** A broadcast push carrying a command list runs each known command. */
    @Test
    public void pushedCommandsRunTheirModules() {
        // The list holds four commands: a toast command whose content is not JSON, an unknown
        // command number, a valid toast and a web page. Only the valid toast and the page may have
        // effects, so a bad or unknown entry is skipped without stopping the ones after it.
        String list = "{\"tag\":\"dynamic_command\",\"commands\":["
                + "{\"command\":1004,\"content\":\"not json\"},"
                + "{\"command\":1999,\"content\":\"{\\\"toast\\\":\\\"unknown\\\"}\"},"
                + "{\"command\":1004,\"content\":\"{\\\"toast\\\":\\\"请前往机场\\\"}\"},"
                + "{\"command\":1005,\"content\":\"{\\\"url\\\":\\\"https://driver-app.example/help\\\"}\"}]}";
        // hasCommand is true for a list with entries and false for an empty commands array.
        assertTrue(CommandManager.Companion.hasCommand(list));
        assertFalse(CommandManager.Companion.hasCommand("{\"commands\":[]}"));

        // Sent as message type 35 on the push channel, and send must report true.
        assertTrue(PushChannel.send(35, list));
        shadowOf(Looper.getMainLooper()).idle();

        // Only one toast was shown, so the non-JSON and unknown entries showed nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请前往机场", ShadowToast.getTextOfLatestToast());
        // The 1005 command opens WebActivity, with its url in the webview_url extra.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://driver-app.example/help", web.getStringExtra("webview_url"));
    }

    /** The recording command stops and starts the recorder that the server's config set up. */
    @Test
    public void audioRecordCommandStopsAndStartsRecording() throws Exception {
        StubServer server = StubServer.start();
        try {
            // Waits until the recorder set up from the server's config is ready.
            AudioRecorderTest.awaitRecorder();
            // Here the content is a plain word, stop or start, not JSON.
            String command = "{\"commands\":[{\"command\":1002,\"content\":\"%s\"}]}";
            CommandManager.Companion.getInstance().parseCommand(String.format(command, "stop"));
            assertFalse(RecordService.getInstance().getStateListener().isRecording());
            CommandManager.Companion.getInstance().parseCommand(String.format(command, "start"));
            assertTrue(RecordService.getInstance().getStateListener().isRecording());
        } finally {
            // Cleanup runs even when an assertion fails: the recorder is stopped, the server shut
            // down and the test driver signed in with an empty value.
            RecordService.getInstance().getStateListener().onStop();
            server.stop();
            TestDriver.signIn("");
        }
    }
}
