package com.didi.sdk.business.api;

/**
 * Information about the app.
 */
public class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }
}
