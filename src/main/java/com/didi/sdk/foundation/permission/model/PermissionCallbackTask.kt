/*
 * Runnable that, when run, tells the stored callback that the stored permission was denied.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionCallbackTask(val callback: PermissionServiceProvider.RequestCallback?, val permission: PermissionServiceProvider.Permission) : Runnable {
    override fun run() {
        // With a null callback, run does nothing.
        callback?.onPermissionDenied(permission)
    }
}
