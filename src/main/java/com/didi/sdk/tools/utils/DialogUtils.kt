package com.didi.sdk.tools.utils

import androidx.fragment.app.DialogFragment

object DialogUtils {

    /** Takes the dialog down if it is up. */
    @JvmStatic
    fun dismiss(dialog: DialogFragment?) {
        if (dialog != null && dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
