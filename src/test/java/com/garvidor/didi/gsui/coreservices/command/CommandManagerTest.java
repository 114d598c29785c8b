package com.garvidor.didi.gsui.coreservices.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.foundation.hybrid.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pushchannel.PushChannel;

@RunWith(RobolectricTestRunner.class)
public class CommandManagerTest {

    /** A broadcast push carrying a command list runs each known command; only toasts are seen. */
    @Test
    public void pushedCommandsRunTheirModules() {
        String list = "{\"tag\":\"dynamic_command\",\"commands\":["
                + "{\"command\":1004,\"content\":\"not json\"},"
                + "{\"command\":1999,\"content\":\"{\\\"toast\\\":\\\"unknown\\\"}\"},"
                + "{\"command\":1004,\"content\":\"{\\\"toast\\\":\\\"请前往机场\\\"}\"},"
                + "{\"command\":1005,\"content\":\"{\\\"url\\\":\\\"https://driver-app.example/help\\\"}\"}]}";
        assertTrue(CommandManager.Companion.hasCommand(list));
        assertFalse(CommandManager.Companion.hasCommand("{\"commands\":[]}"));

        assertTrue(PushChannel.send(35, list));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请前往机场", ShadowToast.getTextOfLatestToast());
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://driver-app.example/help", web.getStringExtra("webview_url"));
    }
}
