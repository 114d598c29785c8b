/*
 * Holds Coordinate, a reusable latitude and longitude pair that is set from a LatLng and converts
 * back to one.
 */
package com.didi.hawaii.mapsdkv2.core;

import com.didi.map.outer.model.LatLng;

/**
 * Geographic positions of overlays.
 */
public final class Positioning {

    /** A mutable latitude and longitude in degrees. */
    public static class Coordinate {
        /**
         * Both values are 0 until set is called.
         */
        private double latitude;
        private double longitude;

        public void set(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public void set(LatLng latLng) {
            set(latLng.latitude, latLng.longitude);
        }

        public boolean equalsLatLng(LatLng latLng) {
            // Uses exact double equality, so 39.9 and 39.900000001 count as different.
            return latLng.latitude == latitude && latLng.longitude == longitude;
        }

        public LatLng toLatLng() {
            // Returns a new LatLng on each call, so later set calls don't change a LatLng that was
            // already returned.
            return new LatLng(latitude, longitude);
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    private Positioning() {
    }
}
