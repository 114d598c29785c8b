package com.didi.sdk.util;

import android.content.Context;

import app.context.AppContextHolder;

/**
 * Keeps the application context for code that has none of its own.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    public static void init(Context context) {
        AppContextHolder.setAppContext(context);
    }
}
