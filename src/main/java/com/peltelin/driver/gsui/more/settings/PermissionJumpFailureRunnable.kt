/*
 * Runnable that tells the user, by toast, the settings jump failed and to enable the named
 * permission there.
 */
package com.peltelin.driver.gsui.more.settings

import com.didi.sdk.business.api.ToastService

class PermissionJumpFailureRunnable
    (private val permissionHolder: PermissionManageActivity.PermissionItem) : Runnable {
    override fun run() {
        ToastService.getInstance().showToast("跳转失败，请前往设置开启${permissionHolder.permissionName}权限")
    }
}
