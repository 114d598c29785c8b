package com.didi.common.navigation.callback.route;

import com.didi.map.outer.model.LatLng;

/**
 * Hands over three positions at once: from, to and the driver.
 */
public interface PointsCallback {

    void onPoints(LatLng from, LatLng to, LatLng driver);
}
