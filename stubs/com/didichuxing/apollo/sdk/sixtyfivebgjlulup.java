/*
 * Stand-in for the feature-toggle SDK's toggle (outside code): whether it is allowed, and its
 * experiment parameters.
 */
package com.didichuxing.apollo.sdk;

public interface sixtyfivebgjlulup {
    boolean allow();

    IExperiment sixtyfiveglntfxsmb();
}
