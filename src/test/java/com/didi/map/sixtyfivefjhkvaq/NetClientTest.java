/*
 * Runs NetClient's get and post against a stub HTTP server started fresh for each test, and reads
 * the passengers array from each JSON answer.
 */
package com.didi.map.sixtyfivefjhkvaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetClientTest {
    private StubServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Both requests go to the passenger location endpoint; only the query string or the body
        // selects the orders.
        url = server.url() + StubServer.DRIVER_API + "passenger/location";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Decodes the body as UTF-8 and takes data.passengers.
     */
    private static JSONArray passengers(byte[] answer) throws Exception {
        return new JSONObject(new String(answer, StandardCharsets.UTF_8)).getJSONObject("data").getJSONArray("passengers");
    }

    @Test
    public void getsAndPostsThroughTheMapNetworkLayer() throws Exception {
        // A single oid in the query gives a one-element array for that order.
        JSONArray one = passengers(NetClient.get(url + "?oids=9002"));
        assertEquals(1, one.length());
        assertEquals("9002", one.getJSONObject(0).getString("oid"));

        // The form body asks for 9001, 9003 and 7; only two come back, in the order asked, so 9003
        // is second.
        JSONArray two = passengers(NetClient.post(url, "oids=9001,9003,7".getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, two.length());
        assertEquals("9003", two.getJSONObject(1).getString("oid"));

        // A path the server doesn't serve makes get throw IOException instead of returning the
        // error body.
        assertThrows(IOException.class, () -> NetClient.get(server.url() + "/no/such/path"));
    }
}
