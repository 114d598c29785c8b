package com.didi.unifylogin.utils;

import com.didi.unifylogin.base.logging.LoginLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tracking event of the login flow with its parameters; send() writes it to the SDK's log.
 */
public class EventTracker {
    private final String eventId;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public EventTracker(String eventId) {
        this.eventId = eventId;
    }

    public EventTracker addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        LoginLog.getInstance().log("track " + eventId + " " + params);
    }
}
