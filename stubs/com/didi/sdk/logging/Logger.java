/*
 * Stand-in for the in-house logging module (outside code): one named logger. A line goes to logcat
 * at or above the logcat level and to the log file at or above the file level; a file past the
 * maximum size starts over.
 */
package com.didi.sdk.logging;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class Logger {
    private final String name;

    Logger(String name) {
        this.name = name;
    }

    public void debug(String msg) {
        write(Level.DEBUG, msg);
    }

    public void info(String msg) {
        write(Level.INFO, msg);
    }

    public void warn(String msg) {
        write(Level.WARN, msg);
    }

    public void error(String msg) {
        write(Level.ERROR, msg);
    }

    private void write(Level level, String msg) {
        LoggerConfig config = LoggerFactory.config;
        String line = "[" + supplied(config.driverIdSupplier) + "/" + supplied(config.driverNameSupplier) + "] " + msg;
        if (level.priority >= config.logcatLogLevel.priority) {
            Log.println(level.priority, name, line);
        }
        File dir = LoggerFactory.logDir;
        if (dir != null && level.priority >= config.fileLogLevel.priority) {
            File file = new File(dir, name + ".log");
            boolean append = config.maxFileSize <= 0 || file.length() < config.maxFileSize;
            try (FileWriter out = new FileWriter(file, append)) {
                out.write(level + " " + line + "\n");
            } catch (IOException e) {
                Log.w(name, "cannot write " + file, e);
            }
        }
    }

    private static Object supplied(com.didi.sdk.logging.util.Supplier supplier) {
        return supplier == null ? "" : supplier.get();
    }
}
