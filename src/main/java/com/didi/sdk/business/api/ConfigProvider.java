package com.didi.sdk.business.api;

/**
 * The app's configuration as the services read it.
 */
public interface ConfigProvider {

    /**
     * The configuration that broadcast orders follow; the driver's config from the server
     * ({@link DriverInfoServiceProvider.ConfigProvider}) is one.
     */
    interface Config {
        /** Whether the server lets the driver take broadcast orders. */
        boolean isFeatureEnabled();

        /** How long a broadcast order stays open, in milliseconds; 0 for no limit. */
        long getOrderTimeout();
    }
}
