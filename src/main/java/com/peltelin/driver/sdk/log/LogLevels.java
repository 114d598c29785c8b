package com.peltelin.driver.sdk.log;

import com.didi.sdk.logging.Level;
import com.peltelin.driver.DriverConfig;

/**
 * The log levels of the log file and of logcat: everything from info up, and debug lines too on
 * logcat in a debug build.
 */
public final class LogLevels {
    private LogLevels() {
    }

    public static Level getFileLevel() {
        return Level.INFO;
    }

    public static Level getLogcatLevel() {
        return DriverConfig.debugMode ? Level.DEBUG : Level.INFO;
    }
}
