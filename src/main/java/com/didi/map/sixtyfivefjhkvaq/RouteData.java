/*
 * Plain holder for a route: its segments, its LatLng points, a count and a name.
 */
package com.didi.map.sixtyfivefjhkvaq;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    public ArrayList<RouteSegment> segments;
    public ArrayList<LatLng> points;
    public int count;
    public String name;
}
