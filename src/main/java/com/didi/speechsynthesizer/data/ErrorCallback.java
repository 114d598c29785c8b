/*
 * Receives a session's error code together with its text.
 */
package com.didi.speechsynthesizer.data;

public interface ErrorCallback {
    void onError(Session session, int errorCode, String text);
}
