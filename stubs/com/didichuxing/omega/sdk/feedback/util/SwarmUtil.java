/*
 * Stand-in for the analytics SDK's feedback helper SwarmUtil (outside code): gives the app's
 * Application, which the app keeps in AppContextHolder.
 */
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import app.context.AppContextHolder;

public final class SwarmUtil {
    private SwarmUtil() {
    }

    public static Application getApplication() {
        return (Application) AppContextHolder.getAppContext();
    }
}
