/*
 * Declares a source of RouteTask objects built from route options, a start point, a second point
 * list and a RouteSummary, with begin and end calls and access to route settings.
 */
package com.didi.map.sixtyfivefjhkvaq;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.RouteOptions;
import com.didi.navi.outer.navigation.RouteSettings;
import com.didi.navi.outer.route.RouteTask;

import java.util.List;

public interface RouteTaskProvider {
    void begin();

    void end();

    RouteTask createRouteTask(RouteOptions routeConfig, LatLng start, List<LatLng> crossareaPoints, RouteSummary summary);

    RouteSettings getRouteConfig();
}
