/*
 * Wraps a toggle fetched by name from the Apollo class in the ApolloApi interfaces, so callers use
 * isAllowed and getParam rather than the SDK types.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.sixtyfivebgjlulup;

/**
 * Remote feature toggles, read through the toggle SDK.
 */
public final class ApolloApiProvider implements ApolloApi {
    private static final ApolloApiProvider INSTANCE = new ApolloApiProvider();

    public static ApolloApiProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Toggle getToggle(String name) {
        sixtyfivebgjlulup toggle = Apollo.getToggle(name);
        // The experiment is taken once, when the toggle is fetched; allow() is asked afresh on
        // each isAllowed call.
        IExperiment experiment = toggle.sixtyfiveglntfxsmb();
        return new Toggle() {
            @Override
            public boolean isAllowed() {
                return toggle.allow();
            }

            @Override
            public Experiment getExperiment() {
                // Null when the toggle has no experiment; otherwise a new wrapper on each call.
                return experiment == null ? null : new Experiment() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T> T getParam(String key, T defValue) {
                        // The cast is unchecked: a stored value of another type fails with
                        // ClassCastException where the caller uses it, not here.
                        return (T) experiment.sixtyfiveuzlyyhuzs(key, defValue);
                    }
                };
            }
        };
    }
}
