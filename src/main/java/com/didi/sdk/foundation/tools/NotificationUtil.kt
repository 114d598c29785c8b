package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Read from AppContextHolder on first use, then cached for the process.
 */
private val appContext: Context by lazy {
    AppContextHolder.appContext
}

/**
 * The app's notification switch in the system settings.
 */
object NotificationUtil {
    @JvmStatic
    fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

    /**
     * Opens the app's page of the system notification settings; onFail runs when it can't be opened.
     */
    @JvmStatic
    fun openNotificationSettings(activity: Activity, onFail: () -> Unit) {
        // The extras name the app on every version: EXTRA_APP_PACKAGE from 8.0, the others before.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            .putExtra("app_package", activity.packageName)
            .putExtra("app_uid", activity.applicationInfo.uid)
        runCatching { activity.startActivity(intent) }.onFailure { onFail() }
    }
}
