/*
 * Keeps one LogService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * The app's log service.
 */
public class LogService {
    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }
}
