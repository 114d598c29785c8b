package com.didi.map.sixtyfivefjhkvaq;

import com.didi.map.outer.model.LatLng;

/**
 * Describes one route piece by start and end indices, a style code and end points.
 */
public class RouteSegment {
    public int startIndex;
    public int endIndex;
    public int style;
    public LatLng startPoint;
    public LatLng endPoint;
}
