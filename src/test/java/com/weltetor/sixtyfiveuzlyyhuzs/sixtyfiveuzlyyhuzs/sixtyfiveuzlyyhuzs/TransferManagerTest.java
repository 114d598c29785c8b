/*
 * Checks under Robolectric that the TransferManager singleton forwards calls to its registered
 * callbacks in a fixed order. Each callback appends a string to one shared list, which is compared
 * after each stage: before start, while running, after the main looper idles, and after
 * unregistering.
 */
package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TransferManagerTest {
    /**
     * Shared log of callbacks in arrival order; each assertion compares positions in it, so the
     * order of entries matters.
     */
    private final List<String> told = new ArrayList<>();

    @Test
    public void managerHandsCallsToTheLoadedEngine() {
        TransferManager manager = TransferManager.getInstance();
        TransferObserver observer = (type, params) -> told.add("observer " + type + params);
        TransferListener listener = new TransferListener() {
            public void onStart() { told.add("start"); }
            public void onStop() { told.add("stop"); }
            public void onStateChanged(int state) { told.add("state " + state); }
            public void onEvent(int type, Map<String, String> params) { told.add("listener " + type); }
        };
        manager.registerObserver(observer);
        manager.registerListener(listener);
        manager.registerMessageListener(new MessageListener() {
            public void onMessage(String message) { told.add("message"); }
            public void onError(String message) { told.add("error"); }
        });
        Map<String, String> params = Collections.singletonMap("lat", "39.9");

        // Sent before start, so the expected first entry is the message listener's error, with no
        // observer or listener entry.
        manager.sendEvent(TransferManager.TYPE_3, params);
        manager.start();
        manager.sendEvent(TransferManager.TYPE_3, params);
        // Posted rather than sent, so the next assertion expects it absent until the looper idles,
        // and then at indices 5 and 6.
        manager.postEvent(TransferManager.TYPE_4, params);
        assertEquals(Arrays.asList("error", "start", "state 1", "observer 3{lat=39.9}", "listener 3"), told);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("observer 4{lat=39.9}", "listener 4"), told.subList(5, 7));

        manager.unregisterObserver(observer);
        manager.unregisterListener(listener);
        manager.sendEvent(TransferManager.TYPE_5, params);
        manager.stop();
        // Seven means the TYPE_5 event and stop reached neither unregistered callback and raised
        // no error.
        assertEquals(7, told.size());
    }
}
