/*
 * Runnable that puts off RecordPermission.performShowPermissionRequestDesc until it runs, holding
 * the activity, permission item and callback that call needs.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionRequestTask(
    val permission: RecordPermission,
    val activity: FragmentActivity,
    val permissionItem: PermissionServiceProvider.Permission,
    val callback: PermissionServiceProvider.RequestCallback,
) : Runnable {
    override fun run() {
        // The arguments are captured at construction, so the activity stays referenced until this
        // runs.
        permission.performShowPermissionRequestDesc(activity, permissionItem, callback)
    }
}
