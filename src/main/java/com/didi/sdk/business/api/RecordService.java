package com.didi.sdk.business.api;

/**
 * In-trip audio recording.
 */
public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }
}
