package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of the driver session's events and tells them when one happens.
 */
public final class DriverEventManager {
    private static final DriverEventManager INSTANCE = new DriverEventManager();

    private final List<DriverEvents.ConfigListener> configListeners = new CopyOnWriteArrayList<>();
    private final List<DriverEvents.LoginStateListener> loginStateListeners = new CopyOnWriteArrayList<>();

    private DriverEventManager() {
    }

    public static DriverEventManager getInstance() {
        return INSTANCE;
    }

    public void register(DriverEvents.ConfigListener listener) {
        configListeners.add(listener);
    }

    public void register(DriverEvents.LoginStateListener listener) {
        loginStateListeners.add(listener);
    }

    /** The driver logged in (true) or out (false). */
    public void notifyLoginStateChanged(boolean isLogin) {
        for (DriverEvents.LoginStateListener listener : loginStateListeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }

    /** The driver's config changed. */
    public void notifyConfigUpdated() {
        for (DriverEvents.ConfigListener listener : configListeners) {
            listener.onConfigUpdated();
        }
    }
}
