/*
 * Stand-in for the in-house logging module (outside code): named loggers writing to logcat and,
 * once init has run, to files/logs/<name>.log, each line marked with the driver's id and name.
 */
package com.didi.sdk.logging;

import android.content.Context;

import java.io.File;

public final class LoggerFactory {
    static volatile LoggerConfig config = new LoggerConfig.Builder().build();
    static volatile File logDir;

    private LoggerFactory() {
    }

    public static void init(Context context, LoggerConfig loggerConfig) {
        config = loggerConfig;
        logDir = new File(context.getFilesDir(), "logs");
        logDir.mkdirs();
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
