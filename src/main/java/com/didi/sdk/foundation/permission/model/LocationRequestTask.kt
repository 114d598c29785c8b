/*
 * Runnable that asks PermissionRequestProvider to request a permission for the stored activity,
 * wrapping itself in RequestAgainRunnable so the owner, request code and permission kept here
 * travel with the request.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionRequestProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission

internal class LocationRequestTask(
        val owner: LocationPermission,
        val activity: FragmentActivity,
        val requestCode: Int,
        val permission: Permission) : Runnable {

    override fun run() {
        PermissionRequestProvider.getInstance().requestPermission(activity, RequestAgainRunnable(this))
    }
}
