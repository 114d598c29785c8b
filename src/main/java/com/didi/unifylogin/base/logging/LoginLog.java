/*
 * A lazily created singleton that adds a fixed tag to each message and passes it to the LogSink
 * the provider returns.
 */
package com.didi.unifylogin.base.logging;

import com.didi.unifylogin.base.provider.LogSinkProvider;

/**
 * 登录日志
 */
public final class LoginLog {

    private LoginLog() {
    }

    public static LoginLog getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The sink is looked up on every call, so a sink set later takes effect. A null sink drops the
     * message.
     */
    public synchronized void log(String msg) {
        LogSink sink = LogSinkProvider.get();
        if (sink != null) {
            sink.print("[ LoginSDK ] " + msg);
        }
    }

    private static class InstanceHolder {

        private static final LoginLog instance = new LoginLog();
    }

}
