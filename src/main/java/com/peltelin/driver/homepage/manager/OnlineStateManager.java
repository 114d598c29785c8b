/*
 * Holds the online flag and notifies listeners only when it changes. updateState sets it directly;
 * updateOnlineStatus sets it from a server answer and marks the change as made by the online
 * request.
 */
package com.peltelin.driver.homepage.manager;

import com.didi.sdk.business.api.OnlineStateServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's online state, as the server's answers set it; tells the listeners of each change.
 */
public class OnlineStateManager implements OnlineStateServiceProvider {
    private final List<OnlineStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean online;

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public void addListener(OnlineStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(OnlineStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void updateState(boolean online) {
        update(online, false);
    }

    @Override
    public void updateOnlineStatus(SetOnlineStatusResponse response) {
        // An answer with a nonzero errno changes nothing; otherwise status 1 means online and any
        // other status offline.
        if (response.errno == 0) {
            update(response.status == 1, true);
        }
    }

    private void update(boolean online, boolean bySetOnline) {
        // Repeated values are dropped, e.g. two online answers in a row notify once.
        if (this.online == online) {
            return;
        }
        this.online = online;
        for (OnlineStateListener listener : listeners) {
            if (online) {
                listener.onStartOff(bySetOnline, null);
            } else {
                listener.onEndOff(bySetOnline, null);
            }
        }
    }
}
