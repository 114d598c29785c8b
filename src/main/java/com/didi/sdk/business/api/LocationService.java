/*
 * Reads the system LocationManager through the app context and folds the GPS and network provider
 * switches into one code.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationManager;

/**
 * The device's location.
 */
public class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** The system's location switches: 0 all on, 1 GPS only, 2 network only, 3 all off. */
    public int getToggleState() {
        LocationManager manager = (LocationManager) ContextProviderService.getInstance().getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // For example, GPS on with network off gives 1, GPS off with network on gives 2, and both
        // off gives 3.
        return gps ? (network ? 0 : 1) : (network ? 2 : 3);
    }
}
