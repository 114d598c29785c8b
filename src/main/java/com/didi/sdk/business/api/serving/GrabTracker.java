package com.didi.sdk.business.api.serving;

import android.location.Location;

import com.didi.map.outer.model.LatLng;
import com.peltelin.driver.sdk.util.CityIdUtil;

/**
 * Where the driver was when they last grabbed an order.
 */
public class GrabTracker {
    private static final GrabTracker INSTANCE = new GrabTracker();

    private LatLng latLng;

    public static GrabTracker getInstance() {
        return INSTANCE;
    }

    /** Keeps the device's last known location, or none. */
    public void track() {
        Location location = CityIdUtil.lastLocation();
        latLng = location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
