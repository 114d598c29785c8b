/*
 * Runnable that logs the cancel, calls RecordPermission.report(12, "3") and dismisses the owner's
 * dialog.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.Logger
import com.didi.sdk.tools.utils.DialogUtils

internal class RecordDenyCancelTask(val owner: RecordPermission) : Runnable {
    override fun run() {
        Logger.getInstance().d("AudioRecordHelper -- > DenyFullRecordDlg --> cancel()")
        RecordPermission.report(12, "3")
        // The dialog is read from owner at run time, so the dialog that is current at that moment
        // is the one dismissed.
        DialogUtils.dismiss(owner.denyFullRecordDialog)
    }
}
