/*
 * Stand-in for the analytics SDK's entry class (outside code), which the upgrade module calls by
 * reflection: events go to the stand-in EventTracker; the analytics id is one per process.
 */
package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.EventTracker;

import java.util.Map;
import java.util.UUID;

public final class OmegaSDK {
    private static final String OMEGA_ID = UUID.randomUUID().toString();

    private OmegaSDK() {
    }

    public static void trackEvent(String event) {
        EventTracker.trackEvent(event, null);
    }

    public static void trackEvent(String event, Map<String, Object> params) {
        EventTracker.trackEvent(event, params);
    }

    public static String getOmegaId() {
        return OMEGA_ID;
    }
}
