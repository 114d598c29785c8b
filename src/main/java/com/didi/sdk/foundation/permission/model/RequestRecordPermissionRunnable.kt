/*
 * Defers a record-permission request inside a Runnable. It reports 6 with "4" through
 * RecordPermission.report, then calls requestPermission with the stored arguments.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class RequestRecordPermissionRunnable(private val owner: RecordPermission,
                                               private val activity: FragmentActivity,
                                               private val permission: PermissionServiceProvider.Permission,
                                               private val callback: PermissionServiceProvider.RequestCallback?) : Runnable {
    /**
     * Unlike DenyFullRecordRunnable, this runs no deny-dialog callback between the report and the
     * request.
     */
    override fun run() {
        RecordPermission.report(6, "4")
        owner.requestPermission(activity, permission, callback)
    }
}
