/*
 * Attaches a CarpoolFragment to an OrderServingActivity and gives it a DriverNavigator as its
 * model. Route updates pushed through the navigator reach the fragment, which changes the text and
 * passes some routes on to RouteDispatcher. The observer registered here records each dispatched
 * route as "type text". Which types get through depends on the helper's ordering state and on
 * whether the fragment is still attached.
 */
package com.didi.nav.sdk.driver.carpool.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.outer.map.NavMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.core.NavContract;
import com.didi.nav.sdk.common.dispatch.RouteDispatcher;
import com.didi.nav.sdk.common.navigator.RouteApi;
import com.didi.nav.sdk.driver.DriverNavigator;
import com.didi.navi.outer.navigation.RouteInfo;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarpoolFragmentTest {
    private final List<String> dispatched = new ArrayList<>();
    /**
     * Records type and text in one string, so the order and content of dispatches can be compared
     * as a list.
     */
    private final NavContract.Model.RouteListener observer = result -> dispatched.add(result.getType() + " " + result.getText());
    private final CarpoolFragment fragment = new CarpoolFragment();
    private DriverNavigator navigator;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.setupActivity(OrderServingActivity.class);
        navigator = new DriverNavigator(activity, new NavMap(), new RouteApi.RouteSearchConfig());
        fragment.setModel(navigator);
        // commitNow attaches the fragment at once, before any route is pushed.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "carpool").commitNow();
        // The dispatcher is reached through static calls, so the observer is unregistered in
        // tearDown to keep it from seeing other tests' routes.
        RouteDispatcher.register(observer);
    }

    @After
    public void tearDown() {
        RouteDispatcher.unregister(observer);
    }

    private void route(String text, int type) {
        // Both test routes use the same two points; only the text and the type vary.
        navigator.updateRoute(new RouteInfo(Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.95, 116.4)), text, type));
    }

    @Test
    public void rewritesPassPointsAsDestinationsAndDispatchesTypeOneOnly() {
        // Every "途经点" in the text becomes "终点", and the type 2 route is not dispatched at all.
        route("前往途经点，再经途经点", 1);
        route("前往途经点", 2);
        assertEquals(Arrays.asList("1 前往终点，再经终点"), dispatched);
    }

    @Test
    public void aTripTakingOrdersDispatchesEveryTypeUntilThePageIsGone() {
        // While the helper's ordering flag is true, a type 2 route is dispatched; setting it back
        // to false blocks type 3 again.
        fragment.helper.onOrderingChanged(true);
        route("前往途经点", 2);
        fragment.helper.onOrderingChanged(false);
        route("前往途经点", 3);
        assertEquals(Arrays.asList("2 前往终点"), dispatched);

        // After removal, idling the main looper runs the posted lifecycle work, and after that
        // even a type 1 route is no longer dispatched.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        route("前往途经点", 1);
        assertEquals(1, dispatched.size());
    }
}
