package com.didi.sdk.foundation.permission.model

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionRequestProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.AppNameProvider
import com.didi.sdk.foundation.permission.SettingsRunnable

/**
 * Opens the app's page of the system settings (where there is none, asks the driver to go there),
 * then asks for the permission again once the driver is back.
 */
internal class OpenSettingsTask(
        private val owner: AbsPermission,
        private val activity: FragmentActivity,
        private val permission: Permission,
        private val callback: RequestCallback?) : Runnable {

    override fun run() {
        try {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)))
        } catch (e: ActivityNotFoundException) {
            SettingsRunnable(activity, AppNameProvider()()).run()
        }
        PermissionRequestProvider.getInstance().requestPermission(activity,
                PermissionRequestRunnable(owner, activity, permission, callback))
    }
}
