package com.didi.nav.sdk.common.core;

import com.didi.nav.sdk.common.model.RouteResult;

/**
 * Contract of a navigation page.
 */
public interface NavContract {

    /** Where the page's routes come from. */
    interface Model {

        /** The one listener told of each route that is ready; null for none. */
        void setRouteListener(RouteListener listener);

        interface RouteListener {
            void onRouteReady(RouteResult routeResult);
        }
    }
}
