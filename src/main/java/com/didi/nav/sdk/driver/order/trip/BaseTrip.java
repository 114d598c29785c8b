package com.didi.nav.sdk.driver.order.trip;

import com.didi.nav.sdk.common.core.TripHost;

/**
 * A trip of a navigation page: its host, and whether orders are still being taken for it.
 */
public class BaseTrip {
    protected final TripHost host;
    private volatile boolean ordering;

    public BaseTrip(TripHost host) {
        this.host = host;
    }

    public void onOrderingChanged(boolean ordering) {
        this.ordering = ordering;
    }

    public boolean isOrdering() {
        return ordering;
    }
}
