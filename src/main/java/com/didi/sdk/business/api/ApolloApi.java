package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

/**
 * Remote feature toggles.
 */
public interface ApolloApi {

    Toggle getToggle(String name);

    interface Toggle {
        boolean isAllowed();

        @Nullable
        Experiment getExperiment();
    }

    interface Experiment {
        /** The parameter under {@code key}, or {@code defValue} when the toggle has none. */
        <T> T getParam(String key, T defValue);
    }
}
