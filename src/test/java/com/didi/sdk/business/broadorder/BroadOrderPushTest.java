/*
 * Sends broadcast-order frames into PushChannel as app push messages, each with a push type and a
 * protobuf payload. It then idles the main looper so the app's listeners reach BroadOrderService.
 * BroadOrderService and BroadOrderManager are singletons kept across tests, so each test uses its
 * own order ids, and the LiveData observer is removed afterwards. One test covers a new order, one
 * covers each outcome push, and one checks that malformed order info is dropped.
 */
package com.didi.sdk.business.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.didi.sdk.business.api.broadorder.BroadOrderService;
import com.didi.sdk.business.api.broadorder.model.OrderDetail;
import com.didi.sdk.business.api.broadorder.model.OrderStatus;
import com.didi.sdk.business.api.broadorder.model.OrderStatusView;
import com.didi.sdk.business.api.serving.state.ServingCode;
import com.didi.sdk.business.api.serving.state.ServingState;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq;
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq;
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq;
import com.didi.sdk.foundation.protobuf.PushMessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pushchannel.PushChannel;

/** Broadcast-order frames from the push channel, through the app's listeners to BroadOrderService. */
@RunWith(RobolectricTestRunner.class)
public class BroadOrderPushTest {
    /**
     * The singleton service holds the shown order and the LiveData that posts it.
     */
    private final BroadOrderService service = BroadOrderService.getInstance();
    private final List<OrderDetail> posted = new ArrayList<>();
    /**
     * Records every OrderDetail the service posts while observed.
     */
    private final Observer<OrderDetail> observer = posted::add;

    @After
    public void tearDown() {
        // The service outlives the test, so the observer must not stay attached.
        service.getOrderLiveData().removeObserver(observer);
    }

    public static void push(PushMessageType type, byte[] payload) {
        // send must accept the frame; idling afterwards runs the posted handling and LiveData
        // delivery before the assertions.
        assertTrue(PushChannel.send(MsgType.kMsgTypeAppPushMessageReq.getValue(), type.getValue(), payload));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void newOrder(String oid, String orderInfo) {
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq,
                new DriverNewOrderComingReq.Builder().oid(oid).order_info(orderInfo).build().toByteArray());
    }

    private BroadOrder shown() {
        return (BroadOrder) service.getOrderInfo();
    }

    @Test
    public void newOrderPushReachesTheService() {
        service.getOrderLiveData().observeForever(observer);
        posted.clear();
        // order_info JSON: shared maps to carpool, start_poi to the pickup and end_poi to the
        // destination; level is sent but not checked.
        newOrder("N1", "{\"price\":35,\"title\":\"机场\",\"level\":2,\"shared\":true,"
                + "\"start_poi\":{\"name\":\"A\",\"lat\":30.1,\"lng\":120.2},\"end_poi\":{\"name\":\"B\"}}");
        BroadOrder order = shown();
        assertEquals("N1", order.getOrderId());
        assertEquals(35, order.getPrice());
        assertEquals("机场", order.getTitle());
        assertTrue(order.isCarpool());
        assertEquals("A", order.getPickupPoi().name);
        assertEquals("B", order.getDestinationPoi().name);
        // The new order is posted exactly once.
        assertEquals(List.of(order), posted);
        OrderStatusView status = OrderStatus.of(order);
        // A newly pushed order starts waiting with sub-status 0.
        assertTrue(status.isWaiting());
        assertEquals(0, status.getSubStatus());
    }

    @Test
    public void outcomePushesChangeTheirOrders() {
        Map<String, BroadOrder> orders = new HashMap<>();
        // Each new order becomes the shown one in turn, so S2 ends up shown; every order is kept
        // for later checks.
        for (String oid : new String[] {"F2", "T2", "C2", "S2"}) {
            newOrder(oid, "{}");
            orders.put(oid, shown());
        }
        service.getOrderLiveData().observeForever(observer);
        // observeForever delivers the current value at once, so that post is cleared away.
        posted.clear();
        BroadOrder succeeded = orders.get("S2");
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq,
                new OspreyOrderStriveSuccReq.Builder().oid("S2").build().toByteArray());
        // Success makes S2 the manager's current order and marks it confirmed with RESULT_SUCCESS.
        assertSame(succeeded, BroadOrderManager.getInstance().getCurrentOrder());
        OrderStatusView status = OrderStatus.of(succeeded);
        assertTrue(status.isConfirmed());
        assertEquals(ServingCode.RESULT_SUCCESS, status.getSubStatus());

        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq,
                new DriverOrderCancelledReq.Builder().oid("C2").build().toByteArray());
        // A cancel push marks the order cancelled with ERROR_CANCELED.
        assertTrue(orders.get("C2").isCancelled());
        assertEquals(ServingCode.ERROR_CANCELED, orders.get("C2").getSubStatus());
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq,
                new OspreyOrderStriveFailReq.Builder().oid("F2").msg("已被抢").build().toByteArray());
        // A strive failure keeps the message from the push, stays waiting, and gets RESULT_FAILED.
        assertEquals("已被抢", orders.get("F2").mFailMessage);
        assertEquals(ServingState.STATE_WAITING, orders.get("F2").getStatus());
        assertEquals(ServingCode.RESULT_FAILED, orders.get("F2").getSubStatus());
        push(PushMessageType.kPushMessageTypeOspreyOrderStrivedReq,
                new OspreyOrderStrivedReq.Builder().oid("T2").build().toByteArray());
        // An order striven by someone else is confirmed but with RESULT_FAILED.
        assertEquals(ServingState.STATE_CONFIRMED, orders.get("T2").getStatus());
        assertEquals(ServingCode.RESULT_FAILED, orders.get("T2").getSubStatus());
        // Orders with an outcome are closed, and only the shown one was posted again.
        assertFalse(BroadOrderManager.getInstance().show("F2"));
        assertEquals(List.of(succeeded), posted);

        // The passenger cancels the order the driver got.
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq,
                new DriverOrderCancelledReq.Builder().oid("S2").build().toByteArray());
        // Cancelling the order the driver got clears its match and posts it once more.
        assertTrue(succeeded.isCancelled());
        assertFalse(succeeded.isMatched());
        assertEquals(List.of(succeeded, succeeded), posted);
    }

    @Test
    public void badOrderInfoIsDropped() {
        newOrder("G3", "{}");
        BroadOrder good = shown();
        // Truncated JSON and a top-level array are both rejected: the shown order stays G3.
        newOrder("B3", "{\"price\":");
        newOrder("B4", "[1]");
        assertSame(good, shown());
        // A rejected order was never stored, so it can't be shown.
        assertFalse(BroadOrderManager.getInstance().show("B3"));
    }
}
