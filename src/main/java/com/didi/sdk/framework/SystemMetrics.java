/*
 * Contract for reading CPU, memory, disk, battery, temperature and uptime figures, each computed
 * against a caller-supplied Context.
 */
package com.didi.sdk.framework;

import android.content.Context;

/**
 * 系统指标
 */
public interface SystemMetrics {

    double getCpuUsage(Context ctx);

    float getMemoryUsage(Context ctx);

    double getDiskUsage(Context ctx);

    float getBatteryLevel(Context ctx);

    float getTemperature(Context ctx);

    long getUptime(Context ctx);
}
