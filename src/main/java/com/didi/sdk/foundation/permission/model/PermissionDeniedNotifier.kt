/*
 * Runnable that only forwards a denial of its permission to the callback. With a null callback,
 * running it does nothing.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 权限被拒绝的处理。
 * 仅回调。
 *
 * @param callback           权限回调，允许为 null
 */
internal class PermissionDeniedNotifier(
    private val callback: PermissionServiceProvider.RequestCallback?,
    private val permission: PermissionServiceProvider.Permission
) : Runnable {

    override fun run() {
        callback?.onPermissionDenied(permission)
    }
}
