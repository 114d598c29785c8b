package com.didi.greatwall.frame.http;

import com.didi.greatwall.util.log.ServiceLocator;

import org.json.JSONObject;

import java.util.Map;

/**
 * Reports a scene's steps; the report goes to the GreatWall log.
 */
public final class HttpReporter {

    private HttpReporter() {
    }

    public static void report(Map<String, Object> params) {
        ServiceLocator.get("HttpReporter").log("report " + new JSONObject(params));
    }
}
