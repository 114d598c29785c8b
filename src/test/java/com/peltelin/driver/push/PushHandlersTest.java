/*
 * Sends frames through PushChannel, each with a numeric type and a text body, and checks the
 * handler the app registered for that type. Type 35 passes the body on as a local broadcast. Type
 * 13 turns a JSON body holding an "oid" into a CancelOrderRequest for the order-flow dispatcher.
 * Type 22 makes DriverConfigStore reload its stored config. Each test registers whatever it
 * listens with and reads the result itself.
 */
package com.peltelin.driver.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.foundation.storage.KVStorage;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.peltelin.driver.config.DriverConfigStore;
import com.peltelin.driver.orderflow.dispatch.core.impl.OrderFlowDispatcher;
import com.peltelin.driver.orderflow.ordercontrol.cancel.model.CancelOrderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pushchannel.PushChannel;

/** Text frames from the push channel reach the handlers the app registered for their type. */
@RunWith(RobolectricTestRunner.class)
public class PushHandlersTest {

    @Test
    public void broadcastPushIsSentOnAsLocalBroadcast() {
        List<String> got = new ArrayList<>();
        // The body is expected under the extra key "parameter_receive_msg_data_by_push" of an
        // ACTION_PUSH intent.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        got.add(intent.getStringExtra("parameter_receive_msg_data_by_push"));
                    }
                }, new IntentFilter(PushHandlers.ACTION_PUSH));
        assertTrue(PushChannel.send(35, "{\"k\":1}"));
        // LocalBroadcastManager hands broadcasts to receivers through the main looper, so the
        // looper is idled before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"k\":1}"), got);
    }

    @Test
    public void passengerCancelDispatchesACancelOnlyForAnOrderId() {
        List<String> cancelled = new ArrayList<>();
        OrderFlowDispatcher.Handler<CancelOrderRequest> handler = req -> cancelled.add(req.orderId);
        // The dispatcher is a shared instance, so the handler is removed in the finally block even
        // when a send throws.
        OrderFlowDispatcher.getInstance().register(CancelOrderRequest.class, handler);
        try {
            // Only this frame carries an oid. The frame without one, the empty body and the text
            // that isn't JSON dispatch nothing, so the list ends up holding only "A17".
            PushChannel.send(13, "{\"oid\":\"A17\"}");
            PushChannel.send(13, "{\"other\":\"A18\"}");
            PushChannel.send(13, "");
            PushChannel.send(13, "not json");
        } finally {
            OrderFlowDispatcher.getInstance().unregister(CancelOrderRequest.class, handler);
        }
        assertEquals(List.of("A17"), cancelled);
    }

    @Test
    public void configPushReloadsTheStoredConfig() {
        // The config is written to the "driver_config" storage and committed before the push,
        // because the push itself carries no data and the reload reads from storage.
        KVStorage storage = new KVStorageFactory().create("driver_config");
        storage.putString("config", "{\"config_version\":9}");
        storage.commit(null);
        PushChannel.send(22, null);
        // Version 9 comes from the stored JSON, which shows the reload took place.
        assertEquals(9, DriverConfigStore.getInstance().getConfigVersion());
    }
}
