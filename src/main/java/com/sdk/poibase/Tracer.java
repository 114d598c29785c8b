package com.sdk.poibase;

/**
 * Trace lines of the POI module, written as debug lines.
 */
public class Tracer {

    public static void trace(String tag, String format, Object... args) {
        LogFacade.debug(tag, String.format(format, args));
    }
}
