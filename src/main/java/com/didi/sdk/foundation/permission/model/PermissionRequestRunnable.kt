package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Defers ScenePermission.requestPermission until run, so the request can be passed where a
 * Runnable is expected. The callback may be null.
 */
internal class PermissionRequestRunnable(private val owner: ScenePermission,
                                         private val activity: FragmentActivity,
                                         private val permission: PermissionServiceProvider.Permission,
                                         private val callback: PermissionServiceProvider.RequestCallback?) : Runnable {
    override fun run() {
        owner.requestPermission(activity, permission, callback)
    }
}
