package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.EventTracker;

import java.util.Map;

/**
 * Sends the app's analytics events to the analytics SDK.
 */
public class TrackerService {
    private static final TrackerService INSTANCE = new TrackerService();

    public static TrackerService getInstance() {
        return INSTANCE;
    }

    public void track(String eventId, Map<String, String> attrs) {
        EventTracker.trackEvent(eventId, attrs);
    }
}
