/*
 * Stand-in for the in-house logging module (outside code): log levels, lowest first.
 */
package com.didi.sdk.logging;

import android.util.Log;

public enum Level {
    DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), OFF(Integer.MAX_VALUE);

    final int priority;

    Level(int priority) {
        this.priority = priority;
    }
}
