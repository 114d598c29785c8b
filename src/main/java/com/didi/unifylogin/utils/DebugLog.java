package com.didi.unifylogin.utils;

import com.didi.unifylogin.base.logging.LoginLog;

/**
 * The login flow's debug lines, written through the SDK's log.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String msg) {
        LoginLog.getInstance().log(msg);
    }
}
