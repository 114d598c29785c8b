/*
 * Stand-in for the navigation engine's route in navigation (outside code): the route the driver
 * is being guided along.
 */
package com.didi.navi.core.model;

import com.didi.navi.outer.navigation.Route;

public class NavRoute {
    private final Route route;

    public NavRoute(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }
}
