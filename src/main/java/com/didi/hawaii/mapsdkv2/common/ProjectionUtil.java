package com.didi.hawaii.mapsdkv2.common;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;

/**
 * Web Mercator projection onto the 256-pixel world map (zoom 0).
 */
public final class ProjectionUtil {
    private static final double WORLD_SIZE = 256;

    private ProjectionUtil() {
    }

    /** The point of latLng, written to out (or to a new point when out is null). */
    public static DoublePoint toPoint(LatLng latLng, DoublePoint out) {
        DoublePoint point = out != null ? out : new DoublePoint();
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        point.x = (latLng.longitude / 360 + 0.5) * WORLD_SIZE;
        point.y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD_SIZE;
        return point;
    }
}
