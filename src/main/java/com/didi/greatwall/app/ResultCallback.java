package com.didi.greatwall.app;

import org.json.JSONObject;

/**
 * The result of a verification scene: code 0 passed, with the components' results in data.
 */
public interface ResultCallback {
    void onResult(int code, JSONObject data);
}
