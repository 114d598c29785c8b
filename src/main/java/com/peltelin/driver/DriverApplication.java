package com.peltelin.driver;

import android.app.Application;

import app.context.AppContextHolder;

/**
 * The app's Application: keeps the application context that the rest of the app reads.
 */
public class DriverApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setAppContext(this);
    }
}
