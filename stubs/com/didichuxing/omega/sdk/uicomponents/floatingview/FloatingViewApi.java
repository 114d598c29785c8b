/*
 * Stand-in for the analytics SDK's FloatingViewApi (outside code): whether the floating feedback
 * entry is shown, and over which Application.
 */
package com.didichuxing.omega.sdk.uicomponents.floatingview;

import android.app.Application;

public final class FloatingViewApi {
    private static Application host;

    private FloatingViewApi() {
    }

    public static synchronized void init(Application application) {
        host = application;
    }

    public static synchronized void uninit() {
        host = null;
    }

    /** The Application the entry is shown over, or null when it is not shown. */
    public static synchronized Application getHost() {
        return host;
    }
}
