package com.didi.sdk.business.api.serving.model;

/**
 * The order being served: its car, passenger, status and where the driver was when it began.
 */
public class OrderServiceInfo implements OrderI {
    public final String oid;
    public CarInfo carInfo;
    public User passenger;
    public int status;
    public final DriverPosInfo driverPosInfo = new DriverPosInfo();

    public OrderServiceInfo(String oid) {
        this.oid = oid;
    }

    @Override
    public String getOid() {
        return oid;
    }

    public static class DriverPosInfo {
        public double posLat;
        public double posLng;
    }
}
