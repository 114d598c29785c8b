/*
 * Gives one shared instance, created when the class loads, through getInstance.
 */
package com.didi.sdk.business.api;

/**
 * Phone calls to passengers.
 */
public class CallService {
    private static final CallService INSTANCE = new CallService();

    public static CallService getInstance() {
        return INSTANCE;
    }
}
