/*
 * Read-only contract returning device model, manufacturer, serial, OS version, hostname, location
 * and user name.
 */
package com.didi.sdk.framework;

/**
 * 设备与系统信息抽象：设备型号/序列号/OS 版本/位置等
 */
public interface DeviceProfile {
    String getDeviceModel();
    String getManufacturer();
    String getSerial();
    String getOsVersion();
    String getHostname();
    String getLocation();
    String getUserName();
}
