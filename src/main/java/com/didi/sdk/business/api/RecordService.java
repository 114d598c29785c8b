/*
 * Offers the recording config, event reporter and state listener of the RecordServiceProvider that
 * ServiceLoader finds. Each getter returns null when the lookup gave null.
 */
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * In-trip audio recording: the registered RecordServiceProvider, if any.
 */
public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    /**
     * Looked up once, when the class loads, because INSTANCE is created eagerly; a null here makes
     * all three getters return null.
     */
    private final RecordServiceProvider delegate = ServiceLoader.load(RecordServiceProvider.class).get();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    @Nullable
    public RecordServiceProvider.AudioRecordConfig getConfig() {
        return delegate == null ? null : delegate.getConfig();
    }

    @Nullable
    public RecordServiceProvider.EventReporter getEventReporter() {
        return delegate == null ? null : delegate.getEventReporter();
    }

    /** Where recording is started and stopped. */
    @Nullable
    public RecordServiceProvider.StateListener getStateListener() {
        return delegate == null ? null : delegate.getStateListener();
    }
}
