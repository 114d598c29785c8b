/*
 * Drives DriverNavigator, built on a NavMap and a default search config, through destination
 * changes, passenger route sync and route updates. Each search reports to a RouteCallback before
 * returning, first start and then success or error. A successful search becomes the route in
 * navigation, and a failed one leaves it as it was. Every test gets a new navigator, so none
 * starts with a route.
 */
package com.didi.nav.sdk.driver;

import static com.didi.nav.sdk.common.NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRIVER_CHANGE_DESTINATION;
import static com.didi.nav.sdk.common.NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_PASSENGER_CHANGE_DESTINATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.map.outer.map.NavMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.navigator.RouteApi;
import com.didi.navi.outer.navigation.Route;
import com.didi.navi.outer.navigation.RouteInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriverNavigatorTest {
    /**
     * The two points are 0.01 degree of latitude apart on the same longitude, which the distance
     * checks depend on.
     */
    private static final LatLng FROM = new LatLng(39.90, 116.40);
    private static final LatLng TO = new LatLng(39.91, 116.40);

    private final NavMap navMap = new NavMap();
    private final DriverNavigator navigator =
            new DriverNavigator(RuntimeEnvironment.getApplication(), navMap, new RouteApi.RouteSearchConfig());

    /** Records what a search tells its callback, in order. */
    static class Calls implements RouteApi.RouteCallback {
        final List<String> events = new ArrayList<>();
        Route route;

        @Override
        public void onSuccess(Route route) {
            this.route = route;
            events.add("success");
        }

        @Override
        public void onError(String msg) {
            events.add("error " + msg);
        }

        @Override
        public void onSearchStart() {
            events.add("start");
        }
    }

    @Test
    public void changingDestinationsSearchesTheRouteBetweenThePoints() {
        Calls driver = new Calls();
        navigator.changeDriverDestination(FROM, TO, driver);
        assertEquals(Arrays.asList("start", "success"), driver.events);
        assertEquals(Arrays.asList(FROM, TO), driver.route.getPoints());
        // 0.01 degree of latitude is about 1112 m.
        assertEquals(1112, driver.route.getDistance());

        Calls passenger = new Calls();
        // A latitude of 95 is outside ±90, so the search fails with "invalid point".
        navigator.changePassengerDestination(FROM, new LatLng(95, 116.40), passenger);
        assertEquals(Arrays.asList("start", "error invalid point"), passenger.events);
        // The failed search leaves the route in navigation as it was.
        assertEquals(Arrays.asList(FROM, TO), navigator.getRoutePoints());
    }

    @Test
    public void syncingThePassengerRouteSearchesBetweenTheEndsOfTheRouteInNavigation() {
        Calls before = new Calls();
        // With no route in navigation yet, the sync has no ends to search between and fails the
        // same way.
        navigator.syncPassengerRoute(before);
        assertEquals(Arrays.asList("start", "error invalid point"), before.events);

        // After a driver change FROM→TO, the sync searches between the ends of that route.
        navigator.changeDriverDestination(FROM, TO, new Calls());
        Calls after = new Calls();
        navigator.syncPassengerRoute(after);
        assertEquals(Arrays.asList("start", "success"), after.events);
        assertEquals(Arrays.asList(FROM, TO), after.route.getPoints());
    }

    @Test
    public void sendsDataUpdatesTheRouteAndAnswersRouteQueries() {
        assertNull(navigator.getNavRoute());
        assertNull(navigator.getRoutePoints());
        navigator.changeDriverDestination(FROM, TO, new Calls());
        // Routes are counted per search scene: the driver change produced one, while the passenger
        // scene has none.
        assertEquals(1, navigator.getRouteCount(CALC_TYPE_DRIVER_CHANGE_DESTINATION));
        assertEquals(0, navigator.getRouteCount(CALC_TYPE_PASSENGER_CHANGE_DESTINATION));
        assertEquals(1112, navigator.getRouteDistance(0));
        // An index past the single route gives a distance of 0 rather than throwing.
        assertEquals(0, navigator.getRouteDistance(1));

        byte[] data = {1, 2, 3};
        // sendData hands the bytes to the NavMap, which records them in order.
        navigator.sendData(data);
        assertArrayEquals(data, navMap.getData().get(0));

        List<LatLng> pushed = Arrays.asList(TO, FROM);
        // A pushed RouteInfo with the points reversed replaces both the route points and the
        // navigation route.
        navigator.updateRoute(new RouteInfo(pushed, "", 1));
        assertEquals(pushed, navigator.getRoutePoints());
        assertEquals(pushed, navigator.getNavRoute().getRoute().getPoints());
    }
}
