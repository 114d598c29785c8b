package com.didi.common.navigation.callback.route;

import com.didi.common.map.model.LatLng;

/**
 * Reports the driver position together with a bearing and a hasDiff flag.
 */
public interface LocationCallback {

    void onLocation(float bearing, LatLng driver, boolean hasDiff);

}
