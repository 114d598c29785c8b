package com.didi.sdk.business.api.serving.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's detail of an order that the driver got.
 */
public class OrderDetail {
    @SerializedName("oid")
    public String oid;
    @SerializedName("car_info")
    public CarInfo carInfo;
    @SerializedName("passenger_phone")
    public String passengerPhone;
    @SerializedName("passenger_name")
    public String passengerName;
    /** A ServingState code. */
    @SerializedName("order_status")
    public int orderStatus;
}
