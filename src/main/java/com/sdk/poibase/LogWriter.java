/*
 * Every level method funnels into one synchronized write, which reads the two flags and the file
 * at call time. Logcat output and file output are decided separately, so either, both or neither
 * may happen. The volatile setters can run from any thread, and the file must be set before any
 * line reaches disk.
 */
package com.sdk.poibase;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the POI module's log lines: to logcat when debug is on, and, when log output is on, to the
 * end of the log file, one "yyyy-MM-dd HH:mm:ss.SSS L/tag: message" line each.
 */
public class LogWriter {
    /**
     * The string is indexed by level minus Log.VERBOSE: VERBOSE (2) gives 'V', INFO (4) gives 'I'
     * and ERROR (6) gives 'E'.
     */
    private static final String LEVELS = "VDIWE";

    private static volatile boolean debugEnabled;
    private static volatile boolean logEnabled;
    private static volatile File logFile;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setLogFile(File file) {
        logFile = file;
    }

    public static void error(String tag, String message) {
        write(Log.ERROR, tag, message);
    }

    public static void error(String tag, Throwable throwable, String message) {
        // The stack trace follows on new lines, so in the file it spans several lines after a
        // single prefix.
        write(Log.ERROR, tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void info(String tag, String message) {
        write(Log.INFO, tag, message);
    }

    public static void debug(String tag, String message) {
        write(Log.DEBUG, tag, message);
    }

    public static void warn(String tag, String message) {
        write(Log.WARN, tag, message);
    }

    public static void verbose(String tag, String message) {
        write(Log.VERBOSE, tag, message);
    }

    private static synchronized void write(int level, String tag, String message) {
        if (debugEnabled) {
            Log.println(level, tag, message);
        }
        // The file is read once into a local, so a concurrent setLogFile can't swap it between the
        // null check and the open.
        File file = logFile;
        if (!logEnabled || file == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The file is opened in append mode and closed after each line. An IOException only goes
        // to logcat and never reaches the caller.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(time + ' ' + LEVELS.charAt(level - Log.VERBOSE) + '/' + tag + ": " + message + '\n');
        } catch (IOException e) {
            Log.w("LogWriter", "cannot write " + file, e);
        }
    }
}
