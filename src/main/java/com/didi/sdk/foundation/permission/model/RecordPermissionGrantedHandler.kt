/*
 * On grant, notifies the callback first and then has recordPermission remove the dialog for this
 * permission. A null callback skips only the notification.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 权限被允许的处理。
 * 回调、状态修改。
 *
 * @param permission         请求的权限，不允许为 null
 * @param callback           权限回调，允许为 null
 */
internal class RecordPermissionGrantedHandler(
    private val recordPermission: RecordPermission,
    private val callback: PermissionServiceProvider.RequestCallback?,
    private val permission: PermissionServiceProvider.Permission
) : () -> Unit {

    override fun invoke() {
        callback?.onPermissionGranted(permission)
        recordPermission.removeDialog(permission)
    }
}
