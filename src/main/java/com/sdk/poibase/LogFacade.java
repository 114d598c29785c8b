/*
 * Routes log lines at five levels to LogWriter and, when a call asks for it, also to one
 * registered listener on the main thread. The static block runs once, on first use of the class.
 * It sets debug output from LogConfig.enabled and log output from a remote Apollo toggle read at
 * that moment. postToListener stamps the time on the caller's thread and posts a LogMessageTask.
 * That task reads the shared static listener only when the main thread runs it.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFacade {

    /**
     * Package-visible because LogMessageTask reads it at delivery time. A listener swapped or
     * cleared after posting therefore gets, or drops, the messages that are already queued.
     */
    static LogListener listener;

    /**
     * Bound to the main looper, so onLog always runs on the main thread, whatever thread did the
     * logging.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("#HH:mm:ss.SSS ",
            Locale.getDefault());

    static {

        LogWriter.setDebugEnabled(LogConfig.enabled);
        // Remote toggle for log output
        LogWriter.setLogEnabled(com.didichuxing.apollo.sdk.Apollo.getToggle(
                "poibase_log_enable_switch").allow());
    }

    public static void setLogListener(LogListener logListener) {
        listener = logListener;
    }

    public static void setLogFile(File file) {
        LogWriter.setLogFile(file);
    }

    public static void error(String tag, String message) {
        error(tag, message, false);
    }

    /**
     * toConsole only adds delivery to the listener; LogWriter receives the message either way.
     */
    public static void error(String tag, String message, boolean toConsole) {
        LogWriter.error(tag, message);
        if (toConsole) {
            postToListener(tag, message);
        }
    }

    public static void info(String tag, String message) {
        info(tag, message, false);
    }

    public static void info(String tag, String message, boolean toConsole) {
        LogWriter.info(tag, message);
        if (toConsole) {
            postToListener(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        debug(tag, message, false);
    }

    public static void debug(String tag, String message, boolean toConsole) {
        LogWriter.debug(tag, message);
        if (toConsole) {
            postToListener(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        warn(tag, message, false);
    }

    public static void warn(String tag, String message, boolean toConsole) {
        LogWriter.warn(tag, message);
        if (toConsole) {
            postToListener(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        verbose(tag, message, false);
    }

    public static void verbose(String tag, String message, boolean toConsole) {
        LogWriter.verbose(tag, message);
        if (toConsole) {
            postToListener(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        error(tag, message, throwable, false);
    }

    public static void error(String tag, String message, Throwable throwable, boolean toConsole) {
        // LogWriter takes the throwable before the message, which is the reverse of this method's
        // parameter order.
        LogWriter.error(tag, throwable, message);
        if (toConsole) {
            postToListener(tag, message, throwable);
        }
    }

    public static void postToListener(String tag, String message) {
        postToListener(tag, message, null);
    }

    public static void postToListener(String tag, String message, Throwable throwable) {

        // Delivery to the listener needs LogConfig.enabled as well as a listener. This check does
        // not consult the remote toggle set in the static block.
        if (LogConfig.enabled && listener != null) {

            // Stamped on the calling thread, so the time shows when the log was made, not when the
            // main thread delivers it.
            // SimpleDateFormat is not thread-safe, and any thread may log.
            String timestamp;
            synchronized (timeFormat) {
                timestamp = timeFormat.format(new Date());
            }
            // With tag "Poi", message "ok" and timestamp "#10:15:30.250 ", the listener later
            // receives "#10:15:30.250 [Poi] ok\n". Nothing follows, because err gets no text when
            // there is no throwable.
            String info = "[" + tag + "] " + message + '\n';
            String err = "";

            if (throwable != null) {

                err = "Throwable=" + Log.getStackTraceString(throwable) + '\n';
            }

            mainHandler.post(new LogMessageTask(timestamp, info, err));
        }
    }

    public interface LogListener {

        void onLog(CharSequence message);
    }
}
