package com.sdk.poibase;

/**
 * Whether POI log lines also go to logcat and to LogFacade's listener.
 */
public class LogConfig {
    public static boolean enabled;
}
