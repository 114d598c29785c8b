package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 数据上报后交由 RecordPermission 处理权限的Runnable。
 *
 * @param activity    前端Activity，不允许为 null
 * @param permission  请求的权限，不允许为 null
 * @param callback    权限回调，允许为 null
 */
internal class PermissionRetryTask(
    private val recordPermission: RecordPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {

    override fun run() {
        // Reports first, then asks RecordPermission for the permission again with the same
        // activity, permission and callback.
        RecordPermission.report(7, "4")
        recordPermission.requestPermission(activity, permission, callback)
    }
}
