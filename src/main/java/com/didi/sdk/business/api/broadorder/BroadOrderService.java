/*
 * Forwards each BroadOrderServiceProvider call to one implementation found through the SPI service
 * loader, held by a lazily built singleton. The found delegate may be null. Each method therefore
 * checks it first and falls back to false, null or doing nothing. Callers must be ready for null
 * from getOrderInfo, getOrderLiveData, computeScore and config.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.ConfigProvider;
import com.didi.sdk.business.api.broadorder.model.OrderDetail;

import java.math.BigInteger;

/**
 * Client of {@link BroadOrderServiceProvider}.
 *
 */
public final class BroadOrderService implements BroadOrderServiceProvider {

    /**
     * {@link BroadOrderService} holder.
     */
    private static final class Holder {
        /**
         * Created when Holder is first touched, which happens on the first getInstance call. JVM
         * class initialization runs this once, even if several threads make that first call at the
         * same time.
         */
        static final BroadOrderService INSTANCE = new BroadOrderService();
    }

    /**
     * Gets the instance of {@link BroadOrderService}.
     */
    public static final BroadOrderService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Delegate.
     */
    private final BroadOrderServiceProvider delegate;

    /**
     * Creates a new {@link BroadOrderService}.
     */
    private BroadOrderService() {
        // The lookup result goes into a final field and is never looked up again, so the delegate
        // stays fixed for the life of the instance.
        delegate = com.didichuxing.foundation.spi.ServiceLoader.load(BroadOrderServiceProvider.class).get();
    }

    @Override
    public final boolean isEnabled() {
        // With no delegate the service reports disabled.
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final OrderDetail getOrderInfo() {
        return (delegate != null) ? delegate.getOrderInfo() : null;
    }

    @Override
    public final LiveData<OrderDetail> getOrderLiveData() {
        return (delegate != null) ? delegate.getOrderLiveData() : null;
    }

    @Override
    public final boolean shouldShow(Activity activity) {
        return delegate != null && delegate.shouldShow(activity);
    }

    @Override
    public final boolean handleIntent(Fragment fragment, Intent intent) {
        // Without a delegate this returns false, so the intent is treated as not handled.
        return delegate != null && delegate.handleIntent(fragment, intent);
    }


    @Override
    public final BigInteger computeScore(OrderDetail orderDetail, int value) {

        return (delegate != null) ? delegate.computeScore(orderDetail, value) : null;
    }

    @Override
    public final void setFilterMode(int i) {
        // The mode change is dropped when no delegate exists.
        if (delegate != null) {
             delegate.setFilterMode(i);
        }
    }

    @Override
    public final ConfigProvider.Config config() {
        return (delegate != null) ? delegate.config() : null;
    }
}
