/*
 * Preloads a page the stub server can't serve, waits until the preload finishes, and checks that
 * it has no result and isn't handed out again.
 */
package com.didi.onehybrid.resource;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Await;
import stubserver.StubServer;

/** A page that can't be loaded ahead: finished, with nothing to take; asking again loads it again. */
@RunWith(RobolectricTestRunner.class)
public class FusionUrlPreloaderTest {
    @Test
    public void failedPreloadIsFinishedWithoutResult() throws Exception {
        StubServer server = StubServer.start();
        try {
            // The server has no page for id=missing, so loading it ahead fails.
            String url = server.url() + "/h5/banner?id=missing";
            FusionUrlPreloader preloader = FusionUrlPreloader.preload(RuntimeEnvironment.getApplication(), url);
            // The preload runs in the background, so the test polls until it reports finished.
            Await.until(preloader::isFinished);
            // Finished but not done: the load ended without a result.
            assertFalse(preloader.isDone());
            assertNull(preloader.takeResult());
            // A new preload of the same URL returns a different object, so the failed one is not
            // reused.
            assertNotSame(preloader, FusionUrlPreloader.preload(RuntimeEnvironment.getApplication(), url));
        } finally {
            server.stop();
        }
    }
}
