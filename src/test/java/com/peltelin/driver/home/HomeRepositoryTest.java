/*
 * Runs the HomeRepository singleton against the stub server; setUp cancels any load left over and
 * signs a driver in. A request takes a bitmask of parts and a callback, and told collects every
 * answer. The tests check that requests made during a load run afterwards, that a cancelled load
 * never calls back, even when its answers are already queued on the main thread, and that cancel
 * leaves the repository free for the next request.
 */
package com.peltelin.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltelin.driver.home.model.HomePageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Await;
import stubserver.StubServer;
import stubserver.TestDriver;

/** One home load at a time: a later one waits and then runs; a cancelled one tells nobody. */
@RunWith(RobolectricTestRunner.class)
public class HomeRepositoryTest {
    private static final String API = StubServer.DRIVER_API;
    private final HomeRepository repository = HomeRepository.INSTANCE;
    private final List<HomePageInfo> told = new ArrayList<>();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        repository.cancel();
        server = StubServer.start();
        TestDriver.signIn("10086");
    }

    @After
    public void tearDown() {
        server.stop();
        TestDriver.signIn("");
    }

    @Test
    public void loadAskedDuringALoadRunsAfterIt() throws Exception {
        // Three requests in a row. Each endpoint is hit once and there are only two answers, so
        // the two requests made during the first load ran together as one load.
        repository.request(2, told::add);
        repository.request(32, told::add);
        repository.request(512, told::add);
        Await.until(() -> told.size() == 2);
        assertEquals(1, server.count(API + "home/header"));
        assertEquals(1, server.count(API + "home/hotmap"));
        assertEquals(1, server.count(API + "home/reward"));
        // The second answer carries both the hot map and the rewards, the parts of the two merged
        // requests.
        assertEquals(2, told.get(1).getHotMap().size());
        assertEquals(3, told.get(1).getRewards().size());
    }

    @Test
    public void cancelledLoadTellsNobodyAndFreesTheRepository() throws Exception {
        repository.request(2 | 32, told::add);
        repository.cancel();
        // Waits until both calls have reached the server, so the cancel is shown to hold even
        // though the requests went out.
        Await.until(() -> server.count(API + "home/hotmap") == 1 && server.count(API + "home/header") == 1);
        // The pause lets the responses arrive; idling then runs whatever they posted to the main
        // thread.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.isEmpty());

        // A later request still completes, so the cancel freed the repository.
        repository.request(512, told::add);
        Await.until(() -> told.size() == 1);
    }

    @Test
    public void cancelWhileTheAnswersAreQueuedTellsNobody() throws Exception {
        repository.request(2 | 32, told::add);
        // Polls for up to 500 times 10 ms, about 5 s, until both endpoints have been counted.
        for (int i = 0; i < 500 && server.count(API + "home/hotmap") + server.count(API + "home/header") < 2; i++) {
            Thread.sleep(10);
        }
        // The answers are on the main thread's queue, not yet run.
        Thread.sleep(300);
        // Cancels before the queued answers run; idling runs them, and they must reach nobody.
        repository.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.isEmpty());
    }
}
