/*
 * Sends the config request through the NetRequestManager singleton to a stub server and records in
 * Outcome which callback arrived. A numeric config_version succeeds and a non-numeric one gets a
 * server error. Driver 99999 is rejected with an expired ticket, and a stopped server gives the
 * local network error. Tests wait with Await for told, except the cancel test, which pumps the
 * main looper for a while and checks that no callback came.
 */
package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import stubserver.Await;
import stubserver.StubServer;
import stubserver.TestDriver;

@RunWith(RobolectricTestRunner.class)
public class NetRequestManagerTest {
    private StubServer server;
    private final Outcome outcome = new Outcome();

    /**
     * Response type passed to sendRequest; data holds the payload as a raw JsonObject alongside
     * errno and errmsg.
     */
    static class Answer extends BaseNetResponse {
        JsonObject data;
    }

    /**
     * Keeps the request id and whichever success or error object arrived. told is the flag the
     * tests wait on, and it is cleared before a second request.
     */
    static class Outcome implements NetRequestCallback<Answer> {
        String id;
        Answer response;
        BaseNetResponse error;
        boolean told;

        @Override
        public void onReceiveResponse(String id, Answer response) {
            this.id = id;
            this.response = response;
            told = true;
        }

        @Override
        public void onReceiveError(String id, BaseNetResponse response) {
            this.id = id;
            error = response;
            told = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        TestDriver.signIn("");
    }

    private Object send(Map<String, Object> params) {
        // Every test posts to the config endpoint, and the returned object is the handle that
        // cancel takes.
        return NetRequestManager.getInstance().sendRequest("config", params, Answer.class, outcome);
    }

    @Test
    public void successGivesTheAnswerOnTheMainThread() throws Exception {
        send(Collections.singletonMap("config_version", 0));
        Await.until(() -> outcome.told);
        assertEquals("config", outcome.id);
        assertEquals(0, outcome.response.errno);
        // For version 0, the stub answers errno 0 with config_version 3 in data.
        assertEquals(3, outcome.response.data.get("config_version").getAsInt());
    }

    @Test
    public void serverErrorAndNoNetworkAreFailures() throws Exception {
        // A non-numeric config_version draws errno 2 and the server's message through
        // onReceiveError.
        send(Collections.singletonMap("config_version", "abc"));
        Await.until(() -> outcome.told);
        assertEquals(2, outcome.error.errno);
        assertEquals("bad config_version", outcome.error.errmsg);

        // With the server stopped, the failure is raised on the device as errno -1 with the app's
        // network-error string. told is cleared first, or the wait would end on the previous
        // answer.
        server.stop();
        outcome.told = false;
        send(Collections.emptyMap());
        Await.until(() -> outcome.told);
        assertEquals(-1, outcome.error.errno);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.driver_sdk_local_err_network),
                outcome.error.errmsg);
    }

    @Test
    public void invalidTicketToastsAndFails() throws Exception {
        // Driver 99999 gets errno 101 through the error callback, and the manager also shows the
        // ticket-expired toast.
        TestDriver.signIn("99999");
        send(Collections.emptyMap());
        Await.until(() -> outcome.told);
        assertEquals(101, outcome.error.errno);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.driver_sdk_ticket_expired),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledRequestTellsNobody() throws Exception {
        // The request is cancelled straight after sending. Then 50 rounds of a 10 ms sleep plus a
        // main-looper idle, about half a second in all, give any late answer time to be delivered,
        // and outcome.id staying null shows no callback ran.
        NetRequestManager.getInstance().cancel(send(Collections.emptyMap()));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(outcome.id);
    }
}
