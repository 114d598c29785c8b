package com.didi.nav.sdk.common.navigator;

import com.didi.map.outer.map.NavMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.core.NavContract;
import com.didi.nav.sdk.common.model.RouteResult;
import com.didi.navi.core.model.NavRoute;
import com.didi.navi.outer.navigation.Route;
import com.didi.navi.outer.navigation.RouteInfo;
import com.didi.navi.outer.navigation.RouteSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A navigator's side of the navigation engine: runs its route searches, keeps the routes they
 * find (by search type) and the route in navigation, and hands data to the engine.
 */
public class NavigationManager {
    private final NavMap navMap;
    private final Map<Integer, List<Route>> routesByType = new HashMap<>();
    private List<Route> routes = Collections.emptyList();
    private NavRoute navRoute;
    private NavContract.Model.RouteListener routeListener;

    NavigationManager(NavMap navMap) {
        this.navMap = navMap;
    }

    /**
     * Searches a route from one point through the pass points to another; without both points
     * it searches again between the ends of the route in navigation. The first route found is
     * navigated.
     */
    public void searchRoute(LatLng from, LatLng to, List<LatLng> passPoints, int type,
            RouteSearch.RouteSearchListener listener) {
        if (from == null && to == null && navRoute != null) {
            List<LatLng> points = navRoute.getRoute().getPoints();
            from = points.get(0);
            to = points.get(points.size() - 1);
        }
        RouteSearch.search(from, to, passPoints, new RouteSearch.RouteSearchListener() {
            @Override
            public void onRouteSearchFinish(ArrayList<Route> found, String msg) {
                if (found != null && !found.isEmpty()) {
                    routes = found;
                    routesByType.put(type, found);
                    navRoute = new NavRoute(found.get(0));
                }
                listener.onRouteSearchFinish(found, msg);
            }

            @Override
            public void onRouteSearchCancel() {
                listener.onRouteSearchCancel();
            }

            @Override
            public void onRouteSearchStart() {
                listener.onRouteSearchStart();
            }
        });
    }

    public void sendData(byte[] data) {
        navMap.sendData(data);
    }

    /** Navigates a route given from outside and tells the route listener of it. */
    public void updateRoute(RouteInfo routeInfo) {
        navRoute = new NavRoute(new Route(routeInfo.points));
        if (routeListener != null) {
            routeListener.onRouteReady(new RouteResult(routeInfo.text, routeInfo.type));
        }
    }

    void setRouteListener(NavContract.Model.RouteListener listener) {
        routeListener = listener;
    }

    public NavRoute getNavRoute() {
        return navRoute;
    }

    /** How many routes the last search of this type found. */
    public int getRouteCount(int type) {
        List<Route> found = routesByType.get(type);
        return found != null ? found.size() : 0;
    }

    /** The length in metres of a route the last search found; 0 for no such route. */
    public int getRouteDistance(int index) {
        return index >= 0 && index < routes.size() ? routes.get(index).getDistance() : 0;
    }

    public List<LatLng> getRoutePoints() {
        return navRoute != null ? navRoute.getRoute().getPoints() : null;
    }
}
