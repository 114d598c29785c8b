/*
 * Keeps one PageJumpService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * Opens the app's pages.
 */
public class PageJumpService {
    private static final PageJumpService INSTANCE = new PageJumpService();

    public static PageJumpService getInstance() {
        return INSTANCE;
    }
}
