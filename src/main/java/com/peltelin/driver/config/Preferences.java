package com.peltelin.driver.config;

/**
 * The app's own settings, stored under the name "preferences".
 */
public final class Preferences extends BasePreferences {
    private static final String DRIVER_REGISTERED_KEY = "driver_registered";

    private static Preferences sInstance = null;

    private Preferences() {}

    @Override
    protected String getName() {
        return "preferences";
    }

    public static synchronized Preferences getInstance() {
        if (sInstance == null) {
            sInstance = new Preferences();
        }
        return sInstance;
    }

    public boolean isDriverRegistered() {
        return getBoolean(DRIVER_REGISTERED_KEY, false);
    }

    public void setDriverRegistered(boolean registered) {
        putBoolean(DRIVER_REGISTERED_KEY, registered);
    }
}
