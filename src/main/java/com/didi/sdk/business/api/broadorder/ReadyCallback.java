/*
 * Declares a single check that reports whether something is ready.
 */
package com.didi.sdk.business.api.broadorder;

public interface ReadyCallback {

    boolean isReady();
}
