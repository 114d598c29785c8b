package com.didi.sdk.business.api;

import android.app.Activity;

import com.peltelin.driver.R;

/**
 * Guides the driver to turn a permission on by hand in the system settings, in a dialog.
 */
public class PermissionGuideService {
    private static final PermissionGuideService INSTANCE = new PermissionGuideService();

    public static PermissionGuideService getInstance() {
        return INSTANCE;
    }

    public void showGuide(Activity activity, String permissionName) {
        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo();
        info.title = permissionName;
        info.content = activity.getString(R.string.permission_guide_content, permissionName);
        info.positiveText = activity.getString(R.string.permission_guide_ok);
        DialogService.getInstance().show(activity, info, null, null);
    }
}
