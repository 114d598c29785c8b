/*
 * Passes every OnlineStateServiceProvider call unchanged to the provider that ServiceLoader finds,
 * giving callers one entry point for the online state and its listeners. The instance and the
 * lookup are created lazily, through the holder class, on the first getInstance call.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The driver's online state: the registered OnlineStateServiceProvider.
 */
public final class OnlineStateService implements OnlineStateServiceProvider {

    private final OnlineStateServiceProvider delegate;

    private OnlineStateService() {
        // Looked up once; every later call uses this same provider.
        delegate = ServiceLoader.load(OnlineStateServiceProvider.class).get();
    }

    public static OnlineStateService getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public boolean isOnline() {
        return delegate.isOnline();
    }

    @Override
    public void addListener(OnlineStateListener listener) {
        delegate.addListener(listener);
    }

    @Override
    public void removeListener(OnlineStateListener listener) {
        delegate.removeListener(listener);
    }

    @Override
    public void updateState(boolean online) {
        delegate.updateState(online);
    }

    @Override
    public void updateOnlineStatus(SetOnlineStatusResponse response) {
        delegate.updateOnlineStatus(response);
    }

    private static final class Holder {
        static final OnlineStateService INSTANCE = new OnlineStateService();
    }
}
