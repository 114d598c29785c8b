/*
 * Sends one-line info messages from the web module to one shared logger named "dfbasesdk".
 */
package com.ralterix.dfbasesdk.utils;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

/**
 * The web module's log.
 */
public final class LogUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger("dfbasesdk");

    private LogUtils() {
    }

    public static void log(String msg) {
        LOGGER.info(msg);
    }
}
