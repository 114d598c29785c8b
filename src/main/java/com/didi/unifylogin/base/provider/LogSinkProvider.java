package com.didi.unifylogin.base.provider;

import com.didi.sdk.logging.LoggerFactory;
import com.didi.unifylogin.base.logging.LogSink;

/**
 * Where the login SDK's log lines go: the app's "LoginSDK" log unless the host sets another sink;
 * none drops them.
 */
public final class LogSinkProvider {
    private static volatile LogSink sink = LoggerFactory.getLogger("LoginSDK")::info;

    private LogSinkProvider() {
    }

    public static LogSink get() {
        return sink;
    }

    public static void set(LogSink logSink) {
        sink = logSink;
    }
}
