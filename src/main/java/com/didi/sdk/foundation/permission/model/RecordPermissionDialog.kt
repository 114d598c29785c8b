/*
 * Builds a plain AlertDialog from info, which must be set before the dialog is shown. Each button
 * forwards to info's click listener with its button constant, 0 and null.
 */
package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider

/**
 * A microphone scene's dialog: the title, text and buttons of its DialogInfo, whose button listener
 * hears the clicks.
 */
class RecordPermissionDialog : DialogFragment() {

    internal var info = DialogServiceProvider.DialogInfo()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Local copy, so both button lambdas keep the info of the moment the dialog is built.
        val info = info
        return AlertDialog.Builder(requireActivity()).setTitle(info.title).setMessage(info.content)
                .setNegativeButton(info.negativeText) { _, _ ->
                    info.btnClickCallback?.onClick(DialogServiceProvider.BUTTON_NEGATIVE, 0, null)
                }
                .setPositiveButton(info.positiveText) { _, _ ->
                    info.btnClickCallback?.onClick(DialogServiceProvider.BUTTON_POSITIVE, 0, null)
                }
                .create()
    }
}
