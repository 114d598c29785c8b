package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionApi

/**
 * 权限被拒绝的处理。
 * 仅回调。
 *
 * @param callback           权限回调，允许为 null
 */
internal class PermissionDeniedNotifier(
    private val callback: PermissionApi.PermissionCallback?,
    private val permission: PermissionApi.Permission
) : Runnable {

    override fun run() {
        // Only notifies; with a null callback this run does nothing.
        callback?.onPermissionDenied(permission)
    }
}
