/*
 * Runs the one-key token failure against the stub server in three settings. A bind page goes on to
 * binding a phone. A login page on a device with a carrier SIM and saved login records gets a
 * dialog offering another way, whose positive button opens phone input. Otherwise only the error
 * toast appears. A failure delivered with null login parameters still shows the toast.
 */
package com.didi.unifylogin.base.sixtyfiveebdlobev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.LoginPages;
import com.didi.unifylogin.base.helper.StateNavigator;
import com.didi.unifylogin.record.LoginRecord;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.OneKeyBindFragment;
import com.didi.unifylogin.view.OneKeyLoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Await;
import stubserver.StubServer;

/** The one-key token fails: the three outcomes, on a device whose SIM cannot give a token. */
@RunWith(RobolectricTestRunner.class)
public class TokenFailureTaskTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bindSceneWithoutCarrierGoesToBindingAPhone() throws Exception {
        // No SIM is set up in this test, so no token can be got.
        OneKeyBindFragment page = LoginPages.show(new OneKeyBindFragment());
        page.bindButton.performClick();
        Await.until(() -> StateNavigator.getState() == LoginState.STATE_BIND_THIRD_PHONE);
        assertTrue(LoginPages.toasted(R.string.login_unify_onekey_get_token_error));
    }

    @Test
    public void oneKeyFailureAfterLoginsOffersAnotherWay() throws Exception {
        // A SIM with a carrier operator but no readable line number.
        LoginPages.sim("46000", null);
        OneKeyLoginFragment page = LoginPages.show(new OneKeyLoginFragment());
        // Three saved records; the count check below shows the dialog path leaves them in place.
        for (int i = 0; i < 3; i++) {
            LoginRecord.save("token" + i);
        }
        page.bindButton.performClick();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(LoginPages.text(R.string.login_unify_login_with_other_way), shadowOf(dialog).getMessage().toString());
        assertEquals(3, LoginRecord.getCount());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the click's follow-up work runs before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginState.STATE_INPUT_PHONE, StateNavigator.getState());
    }

    @Test
    public void otherFailuresShowTheErrorAndMissingParamsDoNotCrash() throws Exception {
        OneKeyLoginFragment page = LoginPages.show(new OneKeyLoginFragment());
        page.bindButton.performClick();
        Await.until(() -> LoginPages.toasted(R.string.login_unify_onekey_get_token_error));
        // With no SIM set and no records saved, only the toast appears and no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A failure sent straight to a new TokenCallback while loginParams is null must still
        // toast rather than throw.
        page.presenter.loginParams = null;
        page.presenter.new TokenCallback(LoginState.STATE_ONE_KEY).onFailure(-1, "no carrier service");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginPages.toasted(R.string.login_unify_onekey_get_token_error));
    }
}
