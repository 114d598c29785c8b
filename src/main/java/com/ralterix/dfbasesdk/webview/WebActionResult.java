package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of a web page's action: the action's name and the values it gives back to the page.
 */
public class WebActionResult {
    private final String action;
    private final JSONObject data = new JSONObject();

    public WebActionResult(String action) {
        this.action = action;
    }

    public WebActionResult put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public WebActionResult build() {
        return this;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getData() {
        return data;
    }
}
