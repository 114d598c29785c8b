/*
 * Declares the map place type: a name, an address and coordinates, whose JSON keys Gson takes from
 * the SerializedName annotations.
 */
package com.didi.sdk.business.api;

import com.google.gson.annotations.SerializedName;

/**
 * The map.
 */
public interface MapServiceProvider {

    /**
     * A place on the map.
     */
    class Poi {
        @SerializedName("name")
        public String name;

        @SerializedName("address")
        public String address;

        @SerializedName("lat")
        public double lat;

        @SerializedName("lng")
        public double lng;
    }
}
