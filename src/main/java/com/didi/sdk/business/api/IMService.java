/*
 * Keeps one IMService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * Chat with passengers.
 */
public class IMService {
    private static final IMService INSTANCE = new IMService();

    public static IMService getInstance() {
        return INSTANCE;
    }
}
