package com.didi.common.navigation.callback.route;

import com.didi.map.outer.model.LatLng;

/**
 * Reports the driver position together with a bearing and a hasDiff flag.
 */
public interface LocationCallback {

    void onLocation(float bearing, LatLng driver, boolean hasDiff);

}
