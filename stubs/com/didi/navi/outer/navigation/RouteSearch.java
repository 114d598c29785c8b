/*
 * Stand-in for the navigation engine's route search (outside code): computes the route from a start
 * through the pass points to an end as the line joining them, and tells the listener. A missing
 * point or one off the globe is an error (no routes and a message).
 */
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class RouteSearch {

    public interface RouteSearchListener {
        void onRouteSearchFinish(ArrayList<Route> routes, String msg);

        void onRouteSearchCancel();

        void onRouteSearchStart();
    }

    private RouteSearch() {
    }

    public static void search(LatLng from, LatLng to, List<LatLng> passPoints, RouteSearchListener listener) {
        listener.onRouteSearchStart();
        List<LatLng> points = new ArrayList<>();
        points.add(from);
        if (passPoints != null) {
            points.addAll(passPoints);
        }
        points.add(to);
        ArrayList<Route> routes = new ArrayList<>();
        for (LatLng point : points) {
            if (point == null || Math.abs(point.latitude) > 90 || Math.abs(point.longitude) > 180) {
                listener.onRouteSearchFinish(routes, "invalid point");
                return;
            }
        }
        routes.add(new Route(points));
        listener.onRouteSearchFinish(routes, "ok");
    }
}
