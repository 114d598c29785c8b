/*
 * Registers one receiver through BroadcastUtils for two actions, then sends a matching action, an
 * unregistered action and the list-updated notice from BusinessApiManager. It checks that only the
 * registered actions arrive, in send order, and that nothing arrives after unregistering.
 */
package com.didi.sdk.foundation.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.BusinessApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastUtilsTest {
    private final List<String> received = new ArrayList<>();
    /**
     * Records each received action in arrival order.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getAction());
        }
    };

    private void send(String action) {
        BroadcastUtils.sendBroadcast(new Intent(action));
        // Delivery runs on the main looper, so it is drained before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredReceiversGetTheirActionsUntilUnregistered() {
        BroadcastUtils.registerReceiver(receiver, "action_car_status_online", BusinessApiManager.ACTION_LIST_UPDATED);
        send("action_car_status_online");
        send("action_other");
        // notifyListUpdated is expected to send ACTION_LIST_UPDATED through the same path, which
        // the registered receiver hears.
        BusinessApiManager.getInstance().notifyListUpdated();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("action_car_status_online", BusinessApiManager.ACTION_LIST_UPDATED), received);

        BroadcastUtils.unregisterReceiver(receiver);
        send("action_car_status_online");
        // Still two, so the unregistered receiver got nothing more.
        assertEquals(2, received.size());
    }
}
