package com.didi.sdk.business.api;

/**
 * Orders of the driver.
 */
public interface OrderApi {

    /**
     * Where an order's state comes from.
     */
    interface OrderSource {
        /** The sub-status within the order's status. */
        int getSubStatus();
    }
}
