/*
 * Runnable that, when run, passes the stored permission to the callback's onPermissionDenied.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionResultCallbackTask(val callback: PermissionServiceProvider.RequestCallback?, val permission: PermissionServiceProvider.Permission) : Runnable {
    override fun run() {
        // A null callback makes this a no-op.
        callback?.onPermissionDenied(permission)
    }
}
