/*
 * Tests PassengerLocationManager, which fetches passenger locations from a stub server on its own
 * thread and delivers each list on the main thread. The wait between fetches follows the
 * Robolectric main looper's clock, so advance moves that clock while awaitFetches gives the loop
 * thread real time. awaitFetches requires the exact number of server hits and deliveries, so an
 * extra fetch fails a test just as a missing one does. The tests cover the default interval, a
 * changed interval, pause, resume, stop, an empty selection, and calls made while the first fetch
 * is blocked by latches.
 */
package com.didi.nav.sdk.driver.psglocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.Await;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PassengerLocationManagerTest {
    private static final String PATH = StubServer.DRIVER_API + "passenger/location";
    private StubServer server;
    /**
     * A new manager per test; tearDown destroys it and stops the server.
     */
    private final PassengerLocationManager manager = new PassengerLocationManager(RuntimeEnvironment.getApplication());
    private final List<List<PassengerInfo>> deliveries = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Each fetch asks for orders 9001 and 9003 unless a test replaces the provider.
        manager.setListProvider(() -> Arrays.asList(new PassengerInfo("9001"), new PassengerInfo("9003")));
        manager.setListCallback(list -> {
            // Fails the delivery if the list arrives on any thread other than the main one.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            deliveries.add(list);
        });
    }

    @After
    public void tearDown() {
        manager.destroy();
        server.stop();
    }

    /** Lets the loop thread work (real time) and the main thread take what it posts, until n fetches ran. */
    private void awaitFetches(int n) throws InterruptedException {
        // Up to 200 rounds of 10 ms, roughly 2 s, ending early once both counts reach n; each
        // round idles the main looper so posted deliveries run.
        for (int i = 0; i < 200 && (server.count(PATH) < n || deliveries.size() < n); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An extra 50 ms and one more idle let an unwanted extra fetch show up before the exact
        // counts are checked.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(n, server.count(PATH));
        assertEquals(n, deliveries.size());
    }

    private void advance(int seconds) {
        // Moves the main looper's clock forward and runs the delayed work that comes due, which is
        // what starts the next fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void pollsAtItsIntervalAndDeliversOnTheMainThread() throws Exception {
        manager.start();
        // A second start must not begin a second loop; only one fetch follows.
        manager.start();
        awaitFetches(1);
        List<PassengerInfo> passengers = deliveries.get(0);
        assertEquals("9001", passengers.get(0).orderId);
        // The server's answer fills in the point, here a latitude of 39.9087 for 9001.
        assertEquals(39.9087, passengers.get(0).point.latitude, 1e-9);
        assertEquals("9003", passengers.get(1).orderId);
        assertEquals(passengers, manager.getPassengers());

        // Without setIntervalSeconds the loop waits 5 seconds between fetches.
        advance(4);
        awaitFetches(1);
        advance(1);
        awaitFetches(2);

        // After the interval is shortened, each advance below is followed by exactly one more
        // fetch.
        manager.setIntervalSeconds(2);
        advance(5);
        awaitFetches(3);
        advance(2);
        awaitFetches(4);
    }

    @Test
    public void pausesResumesAndStops() throws Exception {
        manager.start();
        awaitFetches(1);
        // While paused, 20 s on the clock bring no fetch.
        manager.pause();
        advance(20);
        awaitFetches(1);

        // Resuming fetches at once; a second resume replaces the scheduled fetch instead of adding a loop.
        manager.resume();
        awaitFetches(2);
        // This resume fetches at once again, and after that 5 s bring only one more fetch, so just
        // one loop is running.
        manager.resume();
        awaitFetches(3);
        advance(5);
        awaitFetches(4);

        // After stop, 20 s bring no further fetch.
        manager.stop();
        advance(20);
        awaitFetches(4);
    }

    @Test
    public void anEmptySelectionGetsNoPassengersWithoutARequest() throws Exception {
        // An empty selection delivers an empty list without sending any request.
        manager.setListProvider(ArrayList::new);
        manager.start();
        // Await.until polls until the single delivery arrives.
        Await.until(() -> deliveries.size() == 1);
        assertTrue(deliveries.get(0).isEmpty());
        assertEquals(0, server.count(PATH));
    }

    /** Starts, and makes call while the first fetch is running. */
    private void duringTheFirstFetch(Runnable call) throws InterruptedException {
        CountDownLatch fetching = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        manager.setListProvider(() -> {
            fetching.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return Arrays.asList(new PassengerInfo("9001"));
        });
        manager.start();
        fetching.await();
        call.run();
        release.countDown();
        awaitFetches(1);
    }

    @Test
    public void aResumeDuringTheFirstFetchKeepsOneLoop() throws Exception {
        // After a resume during the first fetch, 5 s bring only one more fetch, so the loop has
        // not been doubled.
        duringTheFirstFetch(manager::resume);
        advance(5);
        awaitFetches(2);
    }

    @Test
    public void aPauseDuringTheFirstFetchStopsTheLoop() throws Exception {
        // A pause during the first fetch still stops the loop once that fetch is done; 20 s bring
        // nothing.
        duringTheFirstFetch(manager::pause);
        advance(20);
        awaitFetches(1);
    }
}
