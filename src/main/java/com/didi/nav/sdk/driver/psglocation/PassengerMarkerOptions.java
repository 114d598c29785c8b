/*
 * Mutable holder of passenger marker settings; the constructor sets only title.
 */
package com.didi.nav.sdk.driver.psglocation;

import com.didi.map.outer.model.LatLng;

public class PassengerMarkerOptions {
    public LatLng anchor;
    public boolean visible;
    public int order;
    public String title;
    public LatLng point;

    public PassengerMarkerOptions(String title) {
        this.title = title;
    }
}
