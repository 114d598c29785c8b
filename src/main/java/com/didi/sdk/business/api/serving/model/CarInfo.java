/*
 * The car in an order's detail, as Gson reads it from the server's JSON keys. The constructor sets
 * all five fields for code that builds one directly.
 */
package com.didi.sdk.business.api.serving.model;

import com.google.gson.annotations.SerializedName;

/**
 * The driver's car that serves an order.
 */
public class CarInfo {
    @SerializedName("type")
    public String type;
    @SerializedName("car_series")
    public String carSeries;
    @SerializedName("car_no")
    public String carNo;
    @SerializedName("color")
    public String color;
    @SerializedName("level_name")
    public String levelName;

    public CarInfo(String type, String carSeries, String carNo, String color, String levelName) {
        this.type = type;
        this.carSeries = carSeries;
        this.carNo = carNo;
        this.color = color;
        this.levelName = levelName;
    }
}
