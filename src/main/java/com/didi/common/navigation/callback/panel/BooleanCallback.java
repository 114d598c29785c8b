package com.didi.common.navigation.callback.panel;

/**
 * Single-method callback that delivers a boolean outcome.
 */
public interface BooleanCallback {
    void onResult(boolean result);
}
