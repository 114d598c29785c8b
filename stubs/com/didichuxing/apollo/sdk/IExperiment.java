/*
 * Stand-in for the feature-toggle SDK's experiment (outside code): a toggle's parameters by key.
 */
package com.didichuxing.apollo.sdk;

public interface IExperiment {
    /** The parameter under {@code key}, or {@code def} when the toggle has none. */
    Object sixtyfiveuzlyyhuzs(String key, Object def);
}
