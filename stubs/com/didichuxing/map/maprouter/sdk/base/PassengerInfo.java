/*
 * Stand-in for the map-router SDK's passenger (outside code): a passenger of an order, where the
 * passenger was last seen and when (milliseconds).
 */
package com.didichuxing.map.maprouter.sdk.base;

import com.didi.map.outer.model.LatLng;

public class PassengerInfo {
    public final String orderId;
    public LatLng point;
    public long time;

    public PassengerInfo(String orderId) {
        this.orderId = orderId;
    }
}
