/*
 * Checks what follows a request to send a login code. Success moves to the code state with a toast
 * and a masked prompt. A captcha demand moves to the captcha state. A server refusal keeps the
 * page and toasts the server's message, and a failed call shows the network error. Each case runs
 * on a new one-key login page whose messenger carries the code-login scene and the phone.
 */
package com.didi.unifylogin.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.LoginPages;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.OneKeyLoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import stubserver.Await;
import stubserver.StubServer;

/** A code-login scene sends a verification code to the messenger's phone. */
@RunWith(RobolectricTestRunner.class)
public class SendCodeCallbackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds and shows the page for one phone, clicks its button, and returns the messenger for
     * inspection.
     */
    private static FragmentMessenger sendCode(String phone) throws InterruptedException {
        OneKeyLoginFragment page = new OneKeyLoginFragment();
        page.getMessager().setScene(LoginScene.SCENE_CODE_LOGIN);
        page.getMessager().setPhone(phone);
        // Resetting the state to STATE_ONE_KEY and clearing toasts makes the wait below start
        // false. It then ends only on this click's outcome: a state change or a toast.
        StateNavigator.goToState(null, LoginState.STATE_ONE_KEY, page);
        ShadowToast.reset();
        LoginPages.show(page).bindButton.performClick();
        Await.until(() -> StateNavigator.getState() != LoginState.STATE_ONE_KEY || ShadowToast.shownToastCount() > 0);
        return page.getMessager();
    }

    @Test
    public void sentCaptchaNeededAndServerError() throws Exception {
        StubServer server = StubServer.start();
        try {
            FragmentMessenger sent = sendCode("13800000000");
            assertEquals(LoginState.STATE_CODE, StateNavigator.getState());
            assertTrue(LoginPages.toasted(R.string.login_unify_send_sms_code_success));
            // The stub accepts this number, and the prompt keeps only its first three and last
            // four digits.
            assertEquals("code sent to 138****0000", sent.getPrompt());

            FragmentMessenger captcha = sendCode("13900000000");
            // For a captcha the navigator shows STATE_CAPTCHA, while the messenger keeps
            // STATE_CODE as its login state and the phone unchanged.
            assertEquals(LoginState.STATE_CAPTCHA, StateNavigator.getState());
            assertEquals(LoginState.STATE_CODE, captcha.getLoginState());
            assertEquals("13900000000", captcha.getPhone());

            // An invalid number keeps the one-key state, and the server's message is shown as the
            // toast.
            sendCode("12345");
            assertEquals(LoginState.STATE_ONE_KEY, StateNavigator.getState());
            assertEquals("phone number 12345 is not valid", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void failedRequestIsANetError() throws Exception {
        // The server answers the actions but fails the send-code call: its data has no phone lists.
        Path data = folder.getRoot().toPath();
        Files.write(data.resolve("login.json"), "{\"actions\": {\"code_login\": [\"code\"]}}".getBytes());
        // The stub serves the file written in the temporary folder instead of its default data.
        StubServer server = StubServer.start(data);
        try {
            sendCode("13800000000");
            assertEquals(LoginState.STATE_ONE_KEY, StateNavigator.getState());
            assertTrue(LoginPages.toasted(R.string.login_unify_net_error));
        } finally {
            server.stop();
        }
    }
}
