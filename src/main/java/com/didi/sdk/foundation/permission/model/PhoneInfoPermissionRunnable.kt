/*
 * Defers a phone-info permission request. It holds the activity, the permission and the callback,
 * so that a later run() passes them to requestPermission on the owning PhoneInfoPermission.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback

internal class PhoneInfoPermissionRunnable(
    private val owner: PhoneInfoPermission, private val activity: FragmentActivity,
    private val permission: Permission, private val callback: RequestCallback?
) : Runnable {

    override fun run() {
        owner.requestPermission(activity, permission, callback)
    }
}
