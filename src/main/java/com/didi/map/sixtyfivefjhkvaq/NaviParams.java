/*
 * Mutable holder with public fields for a navigation request: a destination, a point list, sizing
 * values, an observer callback and raw byte content.
 */
package com.didi.map.sixtyfivefjhkvaq;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NaviObserver;

import java.util.List;

public class NaviParams {
    public LatLng destination;
    public List<LatLng> points;
    public String buildRoute;
    public float heading;
    public float radius;
    public int width;
    public int height;
    public NaviObserver callback;
    public byte[] content;
    public GeoPoint geoPoint;

    /**
     * Sets content to null, which is already the default for an array field.
     */
    public NaviParams() {
        content = null;
    }

}
