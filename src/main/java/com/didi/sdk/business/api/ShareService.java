/*
 * Keeps one ShareService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * Sharing to other apps.
 */
public class ShareService {
    private static final ShareService INSTANCE = new ShareService();

    public static ShareService getInstance() {
        return INSTANCE;
    }
}
