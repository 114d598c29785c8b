/*
 * Sends audio recorder messages at info level to one logger named audio_record, created when the
 * class loads.
 */
package com.didi.sdk.audiorecorder.utils;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

/**
 * The audio recorder's log.
 */
public final class LogUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger("audio_record");

    private LogUtil() {
    }

    public static void log(String msg) {
        LOGGER.info(msg);
    }
}
