/*
 * Stand-in for the navigation engine's route information (outside code): a route given from
 * outside the engine, its points, its text and its type.
 */
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class RouteInfo {
    public final List<LatLng> points;
    public final String text;
    public final int type;

    public RouteInfo(List<LatLng> points, String text, int type) {
        this.points = points;
        this.text = text;
        this.type = type;
    }
}
