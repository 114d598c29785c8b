package com.didi.nav.sdk.common.navigator;

import com.didi.navi.outer.navigation.Route;

/**
 * Route searches of a navigator.
 */
public interface RouteApi {

    /** The outcome of one search: its start, then the first route found or the error. */
    interface RouteCallback {
        void onSuccess(Route route);

        void onError(String msg);

        void onSearchStart();
    }

    /** Settings of a navigator's route searches. */
    class RouteSearchConfig {
    }
}
