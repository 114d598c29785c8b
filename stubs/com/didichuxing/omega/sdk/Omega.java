/*
 * Stand-in for the analytics SDK's event API (outside code): an event is made, filled and tracked
 * through the stand-in EventTracker (kept in memory and logged, no upload).
 */
package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.common.record.Event;

public final class Omega {
    private Omega() {
    }

    public static Event newEvent(String name) {
        return new Event(name);
    }

    public static void trackEvent(Event event) {
        EventTracker.trackEvent(event.getName(), event.getAttrs());
    }
}
