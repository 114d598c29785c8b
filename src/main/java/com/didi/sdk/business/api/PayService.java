/*
 * Keeps one PayService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * Payments.
 */
public class PayService {
    private static final PayService INSTANCE = new PayService();

    public static PayService getInstance() {
        return INSTANCE;
    }
}
