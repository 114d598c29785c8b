/*
 * Clicks the one-key login button so the page fetches its scene's actions from the stub server.
 * With the default data the list is stored and its first action, the one-key token, is tried. An
 * empty actions map, or a stopped server, makes the page show the network error.
 */
package com.didi.unifylogin.base.sixtyfiveebdlobev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.LoginPages;
import com.didi.unifylogin.base.helper.ActionsStore;
import com.didi.unifylogin.view.OneKeyLoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Collections;

import stubserver.Await;
import stubserver.StubServer;

/** The scene's actions list: saved and followed, or an error when the server refuses or is away. */
@RunWith(RobolectricTestRunner.class)
public class ActionCallbackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void actionsAreSavedAndTheFirstIsTaken() throws Exception {
        StubServer server = StubServer.start();
        try {
            LoginPages.show(new OneKeyLoginFragment()).bindButton.performClick();
            // The token step fails in the test environment, so its error toast shows that the
            // first action was taken.
            Await.until(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(Collections.singletonList("onekey"), ActionsStore.get());
            assertTrue(LoginPages.toasted(R.string.login_unify_onekey_get_token_error));
        } finally {
            server.stop();
        }
    }

    @Test
    public void refusedSceneAndNoServerAreErrors() throws Exception {
        // An actions map with no entry for this scene is the refusal case.
        Files.write(folder.getRoot().toPath().resolve("login.json"), "{\"actions\": {}}".getBytes());
        StubServer server = StubServer.start(folder.getRoot().toPath());
        OneKeyLoginFragment page = LoginPages.show(new OneKeyLoginFragment());
        page.bindButton.performClick();
        Await.until(() -> LoginPages.toasted(R.string.login_unify_net_error));
        // The refusal comes from a single getActions request, with no retry.
        assertEquals(1, server.count("/passport/login/getActions"));

        // The same page is clicked again after the server stops, to show an unreachable server
        // gives the same error. Toasts are reset so the wait sees only the new one.
        server.stop();
        ShadowToast.reset();
        page.bindButton.performClick();
        Await.until(() -> LoginPages.toasted(R.string.login_unify_net_error));
    }
}
