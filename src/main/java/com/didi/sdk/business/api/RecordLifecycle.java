package com.didi.sdk.business.api;

/**
 * The recording's lifecycle.
 */
public final class RecordLifecycle {
    private RecordLifecycle() {
    }

    /** Hears the recording's lifecycle through a RecordServiceProvider.LifecycleHandler. */
    public interface Callback extends RecordServiceProvider.LifecycleListener {
    }
}
