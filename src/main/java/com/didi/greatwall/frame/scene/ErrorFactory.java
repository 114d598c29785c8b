/*
 * Builds the JSON error objects that are handed to a scene's ResultCallback, each with a code, the
 * scene's id and a message.
 */
package com.didi.greatwall.frame.scene;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of a scene's failures.
 */
final class ErrorFactory {
    /** The code of a scene whose request failed. */
    static final int CODE_FAILED = 2;

    private ErrorFactory() {
    }

    static JSONObject createError(String service) {
        return error(CODE_FAILED, service, "scene failed");
    }

    static JSONObject parseError(String service) {
        // Uses code 4, which differs from CODE_FAILED, together with its own message.
        return error(4, service, "scene result unreadable");
    }

    private static JSONObject error(int code, String service, String msg) {
        try {
            return new JSONObject().put("code", code).put("scene", service).put("msg", msg);
        } catch (JSONException e) {
            // put is declared to throw JSONException, so it is rethrown unchecked and callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }
}
