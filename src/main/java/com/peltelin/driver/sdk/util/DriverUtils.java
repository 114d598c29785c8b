package com.peltelin.driver.sdk.util;

import com.peltelin.driver.sdk.log.AppLogger;

/**
 * Driver page helpers.
 */
public final class DriverUtils {
    private static final DriverUtils INSTANCE = new DriverUtils();

    public static DriverUtils getInstance() {
        return INSTANCE;
    }

    /** The home page's data came with nothing to list. */
    public void onDataUpdated() {
        AppLogger.getInstance().info("home data updated: nothing to list");
    }
}
