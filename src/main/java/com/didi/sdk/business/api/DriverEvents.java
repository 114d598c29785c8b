package com.didi.sdk.business.api;

/**
 * The driver session's events, delivered by DriverEventManager.
 */
public interface DriverEvents {

    interface LoginStateListener {
        void onLoginStateChanged(boolean isLogin);
    }

    interface ConfigListener {
        void onConfigUpdated();
    }
}
