/*
 * Intercepts request results for an AbsPermission. Each outcome first dismisses the owner's dialog
 * on the activity, then goes to the owner's grant or denial handler with the original, possibly
 * null, callback, and that handler decides what the caller hears.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback

internal class RequestCallbackWrapper(
        val owner: AbsPermission,
        val activity: FragmentActivity,
        private val callback: RequestCallback?) : RequestCallback {

    override fun onPermissionGranted(permission: Permission) {
        owner.dismissDialog(activity)
        owner.handlePermissionGranted(activity, callback, permission)
    }

    override fun onPermissionDenied(permission: Permission) {
        owner.dismissDialog(activity)
        owner.handlePermissionDenied(activity, callback, permission)
    }
}
