package com.didi.common.navigation.callback.route;

/**
 * Reports a numeric status code together with a JSON string payload.
 */
public interface StatusCallback {

    void onStatus(int statusCode, String json);
}
