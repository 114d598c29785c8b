package com.didi.common.navigation.callback.route;

import com.didi.common.navigation.data.NaviRoute;

import java.util.List;

/**
 * Called with the list of NaviRoute objects, delivered together in one call.
 */
public interface RoutesCallback {
    void onRoutesReceived(List<NaviRoute> routes);
}
