/*
 * Wraps the DriverOrderFilterApi implementation found through the SPI service loader in a lazily
 * created singleton and forwards each call to it. When no delegate exists, accepts answers false
 * for every object, so everything is rejected, and both getters return null.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.model.FilterConfig;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

/**
 * Client of {@link DriverOrderFilterApi}.
 *
 */
public final class DriverOrderFilter implements DriverOrderFilterApi {

    /**
     * {@link DriverOrderFilter} holder.
     */
    private static final class Holder {
        static final DriverOrderFilter INSTANCE = new DriverOrderFilter();
    }

    public static final DriverOrderFilter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Delegate.
     */
    private final DriverOrderFilterApi delegate;

    private DriverOrderFilter() {
        // Looked up once and kept in a final field, so later calls never repeat the lookup.
        delegate = com.didichuxing.foundation.spi.ServiceLoader.load(DriverOrderFilterApi.class).get();
    }

    @Override
    public final boolean accepts(Object orderDetail) {
        return delegate != null && delegate.accepts(orderDetail);
    }

    @Override
    public final DriverOrderFilterType getFilterType() {
        return (delegate != null) ? delegate.getFilterType() : null;
    }

    @Override
    public final FilterConfig getFilterConfig() {
        return (delegate != null) ? delegate.getFilterConfig() : null;
    }
}
