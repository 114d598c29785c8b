/*
 * Runnable that puts off SdCardPermission.performShowPermissionRequestDesc until it runs, passing
 * along the stored activity, permission and callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

internal class SdCardPermissionRequestTask(
    val handler: SdCardPermission,
    val activity: FragmentActivity,
    val permission: PermissionServiceProvider.Permission,
    val callback: PermissionServiceProvider.RequestCallback
) : Runnable {

    override fun run() {
        // Here the callback is non-null by type, while the denial tasks accept null.
        handler.performShowPermissionRequestDesc(activity, permission, callback)
    }
}
