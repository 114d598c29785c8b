/*
 * Singleton that mirrors the online state service: it adds itself as that service's listener when
 * the class is initialised and passes each start-off and end-off on to its own listeners, while
 * isStartOff and isWorking both read the service's current state.
 */
package com.peltelin.driver.homepage.manager;

import android.os.Bundle;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.OnlineStateServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the driver has started off (is online and working), and who is told when that changes.
 */
public final class CarStatusManager implements OnlineStateServiceProvider.OnlineStateListener {
    private static final CarStatusManager INSTANCE = new CarStatusManager();

    /**
     * Copy-on-write, so a listener can add or remove listeners while being notified.
     */
    private final List<ICarStatusListener> listeners = new CopyOnWriteArrayList<>();

    private CarStatusManager() {
        OnlineStateService.getInstance().addListener(this);
    }

    public static CarStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isStartOff() {
        return OnlineStateService.getInstance().isOnline();
    }

    public boolean isWorking() {
        return isStartOff();
    }

    public void addListener(ICarStatusListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ICarStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onStartOff(boolean triggeredBySetOnline, Bundle extras) {
        for (ICarStatusListener listener : listeners) {
            // Always passes true; the service's flag and extras are not passed on.
            listener.onStartOff(true);
        }
    }

    @Override
    public void onEndOff(boolean triggeredBySetOnline, Bundle extras) {
        for (ICarStatusListener listener : listeners) {
            listener.onEndOff(true);
        }
    }

    public interface ICarStatusListener {
        void onStartOff(boolean success);

        void onEndOff(boolean success);
    }
}
