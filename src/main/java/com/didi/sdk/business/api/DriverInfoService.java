/*
 * Fronts the driver session. The driver id and name come from DriverInfo, login listeners go to
 * DriverEventManager, and the other provider methods pass straight to the
 * DriverInfoServiceProvider that ServiceLoader finds. The single instance is built lazily through
 * the holder class, so the lookup runs on the first getInstance call.
 */
package com.didi.sdk.business.api;

import androidx.annotation.NonNull;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.config.DriverInfo;

/**
 * The driver session: the registered DriverInfoServiceProvider, and the driver's id and name from
 * the driver preferences.
 */
public final class DriverInfoService implements DriverInfoServiceProvider {

    private final DriverInfoServiceProvider delegate;

    private DriverInfoService() {
        // The provider is looked up once, when the instance is built, and is kept for the
        // instance's lifetime.
        delegate = ServiceLoader.load(DriverInfoServiceProvider.class).get();
    }

    public static DriverInfoService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The id and name are read from DriverInfo on each call, not from the delegate.
     */
    public String getDriverId() {
        return DriverInfo.getInstance().getDriverId();
    }

    public String getDriverName() {
        return DriverInfo.getInstance().getDriverName();
    }

    /**
     * The listener joins DriverEventManager's login list, so it hears every later
     * notifyLoginStateChanged call.
     */
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        DriverEventManager.getInstance().register(listener);
    }

    @Override
    public String getPlaceholder() {
        return delegate.getPlaceholder();
    }

    @Override
    public String getSafeToken() {
        return delegate.getSafeToken();
    }

    @NonNull
    @Override
    public OrderSelectorHolder getOrderSelectorHolder() {
        return delegate.getOrderSelectorHolder();
    }

    @NonNull
    @Override
    public ConfigProvider getConfigProvider() {
        return delegate.getConfigProvider();
    }

    private static final class Holder {
        static final DriverInfoService INSTANCE = new DriverInfoService();
    }
}
