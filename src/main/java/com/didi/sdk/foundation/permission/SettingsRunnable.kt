/*
 * Runnable that, on each run, shows a toast of the pls_go_settings_by_yourself string with the app
 * name substituted into it.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import com.didi.sdk.business.api.ToastService

internal class SettingsRunnable(private val context: Context, private val appName: String) : Runnable {

    override fun run() {
        ToastService.getInstance()
                .show(context.getString(R.string.pls_go_settings_by_yourself, appName))
    }

}
