/*
 * Sends realtime-fee protobuf frames over the push channel and checks what the app's fee listener
 * does with them. Plutus data is stored by order id, and a parsed fee goes to the
 * RealtimeFeeDispatcher observers. The observer appends to fees and is removed after each test.
 */
package com.peltelin.driver.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.peltelin.driver.orderflow.ordercontrol.fee.OrderFeeDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pushchannel.PushChannel;

/** Realtime-fee frames from the push channel, through the app's fee listener. */
@RunWith(RobolectricTestRunner.class)
public class ChargeMsgDiPushListenerTest {
    private final List<OrderFee> fees = new ArrayList<>();
    private final RealtimeFeeDispatcher.Observer observer = fees::add;

    private void push(byte[] payload) {
        // Added before the frame is sent so the dispatch is heard; the main looper then runs so
        // any posted handling completes.
        RealtimeFeeDispatcher.addObserver(observer);
        PushChannel.send(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2.getValue(), payload);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] fee(String oid, String totalFee) {
        // Builds an encoded fee request with a fixed timestamp and plutus data of "p-" plus the
        // order id.
        return new OrderRealtimeFeeReqV2.Builder().oid(oid).timestamp(1700000000123L)
                .plutus_data("p-" + oid).total_fee(totalFee).build().toByteArray();
    }

    @After
    public void removeObserver() {
        RealtimeFeeDispatcher.removeObserver(observer);
    }

    @Test
    public void realtimeFeeIsStoredAndDispatched() {
        push(fee("B1", "23.5"));
        assertEquals("p-B1", OrderFeeDataManager.getImpl().getPlutusData("B1"));
        assertEquals(1, fees.size());
        assertEquals("B1", fees.get(0).getOrderId());
        assertEquals(23.5, fees.get(0).getFee(), 0);
        assertEquals(1700000000123L, fees.get(0).getTimestamp());
    }

    @Test
    public void badFeesAreDroppedWithoutDispatch() {
        // A fee that is not a number still stores its plutus data but is not dispatched.
        push(fee("B2", "abc"));
        assertEquals("p-B2", OrderFeeDataManager.getImpl().getPlutusData("B2"));
        // An empty order id stores nothing.
        push(fee("", "5"));
        assertNull(OrderFeeDataManager.getImpl().getPlutusData(""));
        // Bytes that do not decode as a fee request are dropped.
        push(new byte[] {(byte) 0xff, 1});
        // None of the three frames reached the observer.
        assertEquals(0, fees.size());
    }
}
