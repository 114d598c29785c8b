package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Defers the request-description call so it can be run later, for example when posted; a null
 * callback is passed on as given.
 */
internal class PermissionRequestRunnable(
    private val locationPermission: LocationPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.PermissionCallback?
) : Runnable {
    override fun run() {
        locationPermission.performShowPermissionRequestDesc(activity, permission, callback)
    }
}
