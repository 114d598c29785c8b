/*
 * Every level goes through log, which recomputes the threshold on each call. A change to the tag's
 * loggable setting therefore takes effect without restarting.
 */
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

/**
 * The speech module's log: debug and verbose lines only when the tag is loggable at DEBUG.
 */
public final class SpeechLogger {
    private static final String TAG = "SpeechSynthesizer";

    private SpeechLogger() {
    }

    public static int getLogLevel() {
        // The threshold is DEBUG when the tag is loggable at DEBUG, else INFO.
        return Log.isLoggable(TAG, Log.DEBUG) ? Log.DEBUG : Log.INFO;
    }

    public static void logV(String msg) {
        log(Log.VERBOSE, msg);
    }

    public static void logD(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void logI(String msg) {
        log(Log.INFO, msg);
    }

    public static void logW(String msg) {
        log(Log.WARN, msg);
    }

    public static void logE(String msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int level, String msg) {
        // Log levels rise from VERBOSE to ERROR, so with an INFO threshold the info, warn and
        // error lines print.
        if (level >= getLogLevel()) {
            Log.println(level, TAG, msg);
        }
    }
}
