package com.peltelin.driver.gsui.base;

import android.content.Context;

import app.context.AppContextHolder;

/**
 * The application context, as set by the Application in {@link AppContextHolder}.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return AppContextHolder.getAppContext();
    }

    public static Context getContext() {
        return AppContextHolder.getAppContext();
    }
}
