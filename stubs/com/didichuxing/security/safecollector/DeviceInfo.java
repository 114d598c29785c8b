/*
 * Stand-in for the security collector SDK's device information (outside code): the device model as
 * the system reports it.
 */
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The device model, or "" when the system reports none. */
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
