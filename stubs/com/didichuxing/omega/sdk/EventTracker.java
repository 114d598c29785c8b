/*
 * Stand-in for the analytics SDK's event tracking (outside code). The real SDK uploads events to
 * the analytics server; this one keeps them in memory and writes each to the log, no upload.
 */
package com.didichuxing.omega.sdk;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventTracker {
    private static final Logger LOGGER = LoggerFactory.getLogger("omega");
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private EventTracker() {
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = new Event(eventId, attrs == null ? Collections.emptyMap() : new LinkedHashMap<>(attrs));
        EVENTS.add(event);
        LOGGER.info("track " + eventId + " " + event.attrs);
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static final class Event {
        public final String id;
        public final Map<String, ?> attrs;

        Event(String id, Map<String, ?> attrs) {
            this.id = id;
            this.attrs = attrs;
        }
    }
}
