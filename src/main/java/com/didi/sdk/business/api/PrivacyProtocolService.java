/*
 * Keeps one PrivacyProtocolService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * The privacy agreement.
 */
public class PrivacyProtocolService {
    private static final PrivacyProtocolService INSTANCE = new PrivacyProtocolService();

    public static PrivacyProtocolService getInstance() {
        return INSTANCE;
    }
}
