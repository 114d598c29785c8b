/*
 * Supplies latitude and longitude as doubles, each read using a caller-given Context.
 */
package com.didi.sdk.framework;

import android.content.Context;

/**
 * 位置提供者接口：提供经纬度等设备当前位置信息
 */
public interface LocationProvider {
    double getLatitude(Context ctx);
    double getLongitude(Context ctx);
}
