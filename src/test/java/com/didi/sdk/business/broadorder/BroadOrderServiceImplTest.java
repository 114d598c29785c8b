/*
 * Exercises the broadcast-order service against a stub server, with orders fed in through
 * BroadOrderPushTest's newOrder and push helpers. It covers whether an order is shown or handled
 * for a host screen, how its score is computed, and how the driver order filter picks which
 * incoming order becomes current. The filter test relies on its steps running in order, since
 * destination mode measures against the order the driver has just won.
 */
package com.didi.sdk.business.broadorder;

import static com.didi.sdk.business.broadorder.BroadOrderPushTest.newOrder;
import static com.didi.sdk.business.broadorder.BroadOrderPushTest.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.broadorder.BroadOrderService;
import com.didi.sdk.business.api.broadorder.DriverOrderFilter;
import com.didi.sdk.business.api.broadorder.model.FilterConfig;
import com.didi.sdk.business.api.serving.state.ServingConstants;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq;
import com.didi.sdk.foundation.protobuf.PushMessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.time.Duration;

import stubserver.Await;
import stubserver.StubServer;

/** BroadOrderService as the app loads it: showing orders, their score and the driver's order filter. */
@RunWith(RobolectricTestRunner.class)
public class BroadOrderServiceImplTest {
    private final BroadOrderService service = BroadOrderService.getInstance();
    private final DriverOrderFilter filter = DriverOrderFilter.getInstance();

    @After
    public void resetFilter() {
        // Mode 0 is restored after every test so that a leftover distance or destination filter
        // cannot drop the orders another test feeds in.
        service.setFilterMode(0);
    }

    /**
     * Builds a minimal order body whose start and end points sit on longitude 120 and differ only
     * in latitude. One degree of latitude is about 111 km, so trip(30, 30.01) spans about 1.1 km
     * and trip(30, 31) spans about 111 km.
     */
    private static String trip(double startLat, double endLat) {
        return "{\"start_poi\":{\"lat\":" + startLat + ",\"lng\":120},\"end_poi\":{\"lat\":" + endLat + ",\"lng\":120}}";
    }

    @Test
    public void shouldShowAndHandleIntentFollowTheConfigAndTheOrder() throws Exception {
        // The stub server is needed only until the service has loaded its remote config. The wait
        // ends once the service is enabled with a 15000 ms order timeout, and the idleFor further
        // down depends on that value.
        StubServer server = StubServer.start();
        try {
            Await.until(() -> service.isEnabled() && service.config().getOrderTimeout() == 15000);
        } finally {
            server.stop();
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so handleIntent sees it added to a live
        // activity. The bare new Fragment() in the last handleIntent call is never attached and is
        // refused.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "order").commitNow();
        newOrder("H1", "{}");
        assertTrue(service.shouldShow(activity));
        // An order whose body sets hidden to true makes shouldShow answer false.
        newOrder("H2", "{\"hidden\":true}");
        assertFalse(service.shouldShow(activity));

        Intent intent = new Intent().putExtra(ServingConstants.Keys.ParamKeys.ORDER_ID, "H1");
        // The intent is accepted only when its order id names the known order H1. An unknown id, a
        // null intent and an unattached fragment each return false.
        assertTrue(service.handleIntent(fragment, intent));
        assertEquals("H1", service.getOrderInfo().getOrderId());
        assertFalse(service.handleIntent(fragment, new Intent().putExtra(ServingConstants.Keys.ParamKeys.ORDER_ID, "X")));
        assertFalse(service.handleIntent(fragment, null));
        assertFalse(service.handleIntent(new Fragment(), intent));

        // Advancing the main looper by the 15000 ms order timeout expires the order, after which
        // neither shouldShow nor handleIntent accepts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15000));
        assertFalse(service.shouldShow(activity));
        assertFalse(service.handleIntent(fragment, intent));
        // A finishing activity is refused even for a fresh order that would otherwise be shown.
        activity.finish();
        newOrder("H3", "{}");
        assertFalse(service.shouldShow(activity));
    }

    @Test
    public void computeScoreWeightsThePrice() {
        // The price is Integer.MAX_VALUE, and 3 times it is 6442450941, which is past the int
        // range. The expected value is built with long arithmetic, so a score that wrapped would
        // fail.
        newOrder("P1", "{\"price\":2147483647}");
        assertEquals(BigInteger.valueOf(2147483647L * 3), service.computeScore(service.getOrderInfo(), 3));
    }

    @Test
    public void filterModeChoosesWhichOrdersAreShown() {
        // The config is taken before any mode change. The final assertSame checks that mode
        // changes keep this same instance, which the setters below act on.
        FilterConfig config = filter.getFilterConfig();
        assertEquals(DriverOrderFilterType.kDriverOrderFilterTypeNone, filter.getFilterType());
        // With no filter type set, accepts turns down the string it is given.
        assertFalse(filter.accepts("order"));

        service.setFilterMode(DriverOrderFilterType.kDriverOrderFilterTypeDistance.getValue());
        assertEquals(DriverOrderFilterType.kDriverOrderFilterTypeDistance, filter.getFilterType());
        // D1, about 1.1 km long, stays current, while D2, about 111 km long, is filtered out under
        // the 5000 distance limit.
        config.setDistance(5000).setRadius(1);
        newOrder("D1", trip(30, 30.01));
        newOrder("D2", trip(30, 31));
        assertEquals("D1", service.getOrderInfo().getOrderId());

        // The driver gets an order ending at 31 N; destination mode then takes orders starting near it.
        service.setFilterMode(0);
        newOrder("D3", trip(30, 31));
        // The strive-success push marks D3, which ends at latitude 31, as won, and destination
        // mode then measures new orders' start points against that end.
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq,
                new OspreyOrderStriveSuccReq.Builder().oid("D3").build().toByteArray());
        service.setFilterMode(DriverOrderFilterType.kDriverOrderFilterTypeDestination.getValue());
        config.setRadius(2000);
        // D4 starts about 1.1 km from latitude 31 and D5 about 5.6 km away, so with radius 2000
        // only D4 becomes current.
        newOrder("D4", trip(31.01, 32));
        newOrder("D5", trip(31.05, 32));
        assertEquals("D4", service.getOrderInfo().getOrderId());

        // Mode 3 reads back as kDriverOrderFilterTypeNone, and D6, far from every earlier point,
        // is still taken.
        service.setFilterMode(3);
        assertEquals(DriverOrderFilterType.kDriverOrderFilterTypeNone, filter.getFilterType());
        newOrder("D6", trip(35, 40));
        assertEquals("D6", service.getOrderInfo().getOrderId());
        assertSame(config, filter.getFilterConfig());
    }
}
