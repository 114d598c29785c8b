package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Information about the app.
 */
public class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    /** The app's name as the system shows it. */
    public String getAppName() {
        Context context = ContextProviderService.getInstance().getAppContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Whether this is a debuggable build. */
    public boolean isDebugMode() {
        ApplicationInfo info = ContextProviderService.getInstance().getAppContext().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
