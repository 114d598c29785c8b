package com.peltelin.driver.sdk.util;

/**
 * Time helpers.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Current wall-clock time in milliseconds.
     */
    public static long now() {
        return System.currentTimeMillis();
    }
}
