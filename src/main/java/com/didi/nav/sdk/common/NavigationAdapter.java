package com.didi.nav.sdk.common;

/**
 * What the navigation engine is asked for.
 */
public final class NavigationAdapter {

    /** Why a route is searched; the navigation manager keeps each kind's routes apart. */
    public interface SearchNavigationRouteScene {
        int CALC_TYPE_DRIVER_CHANGE_DESTINATION = 1;
        int CALC_TYPE_PASSENGER_CHANGE_DESTINATION = 2;
        int CALC_TYPE_SYNC_PASSENGER = 3;
    }

    private NavigationAdapter() {
    }
}
