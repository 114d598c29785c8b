package com.garvidor.didi.gsui.coreservices.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.RecordService;
import com.peltelin.driver.gsui.audiorecorder.AudioRecorderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TestDriver;

@RunWith(RobolectricTestRunner.class)
public class CommandManagerTest {

    /** The speech path waits for the speech provider (not registered yet), so only toasts are seen. */
    @Test
    public void parsedCommandsRunTheirModules() {
        String list = "{\"tag\":\"dynamic_command\",\"commands\":["
                + "{\"command\":1004,\"content\":\"not json\"},"
                + "{\"command\":1999,\"content\":\"{\\\"toast\\\":\\\"unknown\\\"}\"},"
                + "{\"command\":1004,\"content\":\"{\\\"toast\\\":\\\"请前往机场\\\"}\"}]}";
        assertTrue(CommandManager.Companion.hasCommand(list));
        assertFalse(CommandManager.Companion.hasCommand("{\"commands\":[]}"));

        CommandManager.Companion.getInstance().parseCommand(list);

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请前往机场", ShadowToast.getTextOfLatestToast());
    }

    /** The recording command stops and starts the recorder that the server's config set up. */
    @Test
    public void audioRecordCommandStopsAndStartsRecording() throws Exception {
        StubServer server = StubServer.start();
        try {
            AudioRecorderTest.awaitRecorder();
            String command = "{\"commands\":[{\"command\":1002,\"content\":\"%s\"}]}";
            CommandManager.Companion.getInstance().parseCommand(String.format(command, "stop"));
            assertFalse(RecordService.getInstance().getStateListener().isRecording());
            CommandManager.Companion.getInstance().parseCommand(String.format(command, "start"));
            assertTrue(RecordService.getInstance().getStateListener().isRecording());
        } finally {
            RecordService.getInstance().getStateListener().onStop();
            server.stop();
            TestDriver.signIn("");
        }
    }
}
