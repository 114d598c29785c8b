/*
 * Keeps one DeviceInfoService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * Information about the device.
 */
public class DeviceInfoService {
    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }
}
