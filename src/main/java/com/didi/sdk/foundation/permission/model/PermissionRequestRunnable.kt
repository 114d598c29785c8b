/*
 * Wraps permission calls in Runnables so they can be passed to dialog buttons or anywhere else
 * that takes a Runnable. Each one stores its arguments and forwards them unchanged when run.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Defers AbsPermission.requestPermission until run, so the request can be passed where a
 * Runnable is expected. The callback may be null.
 */
internal class PermissionRequestRunnable(private val owner: AbsPermission,
                                         private val activity: FragmentActivity,
                                         private val permission: PermissionServiceProvider.Permission,
                                         private val callback: PermissionServiceProvider.RequestCallback?) : Runnable {
    override fun run() {
        owner.requestPermission(activity, permission, callback)
    }
}

/**
 * Unlike PermissionRequestRunnable, this calls LocationPermission's
 * performShowPermissionRequestDesc with the callback instead of calling requestPermission
 * directly.
 */
internal class LocationPermissionRequestRunnable(
    private val locationPermission: LocationPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        locationPermission.performShowPermissionRequestDesc(activity, permission, callback)
    }
}
