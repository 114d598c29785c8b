/*
 * Forwards messages at debug, info, warn and error levels to the logging module's logger named
 * "driver", adding a stack trace where a throwable is given.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

/**
 * The app's logger: writes through the logging module set up by LogConfig.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    private final com.didi.sdk.logging.Logger logger = LoggerFactory.getLogger("driver");

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        logger.debug(msg);
    }

    public void d(String msg, Throwable throwable) {
        // A null throwable logs the message alone; otherwise the stack trace follows it on a new
        // line.
        logger.debug(throwable == null ? msg : msg + "\n" + Log.getStackTraceString(throwable));
    }

    public void info(String tag, String msg) {
        // The tag and message are joined with no separator.
        logger.info(tag + msg);
    }

    public void w(String msg) {
        logger.warn(msg);
    }

    public void info(String msg) {
        logger.info(msg);
    }

    public void error(String msg, Throwable throwable) {
        logger.error(msg + "\n" + Log.getStackTraceString(throwable));
    }
}
