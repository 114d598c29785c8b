/*
 * Offers one shared instance, created when the class loads, through getInstance.
 */
package com.didi.sdk.business.api;

/**
 * The app's activities.
 */
public class ActivityService implements ActivityServiceApi {
    private static final ActivityService INSTANCE = new ActivityService();

    public static ActivityService getInstance() {
        return INSTANCE;
    }
}
