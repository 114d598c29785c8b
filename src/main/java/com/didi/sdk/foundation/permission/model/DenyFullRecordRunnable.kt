package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.ToolUtils

internal class DenyFullRecordRunnable(private val owner: RecordPermission,
                                      private val activity: FragmentActivity,
                                      private val permission: PermissionServiceProvider.Permission,
                                      private val callback: PermissionServiceProvider.RequestCallback?) : Runnable {
    /**
     * Steps run in order: log, track, run the deny dialog's owner.mCallback, then request the
     * permission again with the same activity and callback.
     */
    override fun run() {
        Logger.getInstance().d("AudioRecordHelper -- > DenyFullRecordDlg --> set()")
        RecordPermission.report(12, "4")
        ToolUtils.runDenyDialogCallback(owner.mCallback)
        owner.requestPermission(activity, permission, callback)
    }
}
