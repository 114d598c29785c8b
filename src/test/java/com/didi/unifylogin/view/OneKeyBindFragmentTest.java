/*
 * Drives the one-key bind page under Robolectric, with a stub server started before each test and
 * stopped after it. The test shows the page and checks its title-bar texts, other-phone link,
 * button text and login scene. It then sets a SIM, clicks bind and waits for the login event the
 * bind reports. Last, it clicks the other-phone link and reads the navigator state.
 */
package com.didi.unifylogin.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.didi.one.unifylogin.login.R;
import com.didi.sdk.business.api.DriverEventManager;
import com.didi.sdk.business.api.DriverEvents;
import com.didi.unifylogin.LoginPages;
import com.didi.unifylogin.base.helper.StateNavigator;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.record.LoginRecord;
import com.didi.unifylogin.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Await;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OneKeyBindFragmentTest {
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
    public void showsBindTextsAndItsClicksBindThisPhoneOrGoToAnother() throws Exception {
        OneKeyBindFragment page = LoginPages.show(new OneKeyBindFragment());
        // The title sits at child index 1 of the title bar and the subtitle at index 2. These
        // checks read them by position, so a change to the title bar's child order breaks both.
        assertEquals(LoginPages.text(R.string.login_unify_one_key_bind_title), ((TextView) page.titleBar.getChildAt(1)).getText().toString());
        assertEquals(LoginPages.text(R.string.login_unify_one_key_bind_subtitle), ((TextView) page.titleBar.getChildAt(2)).getText().toString());
        assertEquals(LoginPages.text(R.string.login_unify_one_key_bind_other_phone), page.mNewPhoneWay.getText().toString());
        assertEquals(LoginPages.text(R.string.login_unify_one_key_bind_btn_text), page.bindButton.getText().toString());
        assertEquals(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN, page.getLoginScene());

        // The scene login: the carrier's token is a login, handed on to the driver events.
        List<Boolean> logins = new ArrayList<>();
        // The listener adds each login state it hears, and it is registered before the click so
        // the later login is not missed.
        DriverEventManager.getInstance().register((DriverEvents.LoginStateListener) logins::add);
        // Sets the emulated SIM before the click.
        LoginPages.sim("46000", "13800000000");
        page.bindButton.performClick();
        // The login arrives after the click, so the test waits for it. The first state heard must
        // be a login (true), and exactly one login record must be kept.
        Await.until(() -> !logins.isEmpty());
        assertEquals(Boolean.TRUE, logins.get(0));
        assertEquals(1, LoginRecord.getCount());

        // Clicking the other-phone link moves the navigator to the third-party phone-bind state.
        page.mNewPhoneWay.performClick();
        assertEquals(LoginState.STATE_BIND_THIRD_PHONE, StateNavigator.getState());
    }
}
