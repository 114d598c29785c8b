/*
 * Keeps one ConfigService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * The app's remote configuration.
 */
public class ConfigService {
    private static final ConfigService INSTANCE = new ConfigService();

    public static ConfigService getInstance() {
        return INSTANCE;
    }
}
