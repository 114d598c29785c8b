package com.didi.common.navigation.callback.panel;

import com.didi.map.sixtyfivefjhkvaq.RouteSegment;

import java.util.ArrayList;

/**
 * Route changes arrive as a segment list plus a hint string, and onRouteClear signals removal.
 */
public interface RouteCallback {
    void onRouteChanged(ArrayList<RouteSegment> routes, String hint);
    void onRouteClear();
}
