/*
 * Fits the shared flow of AbsPermission to the microphone. Requests run through
 * RecordPermissionRequestTask, and answers go to RecordPermissionGrantedHandler or
 * RecordPermissionDeniedHandler, each handed this object. Every show method builds one
 * RecordPermissionDialog through showSceneDialog, where the scene picks the message and the caller
 * picks the tasks behind the two buttons. removeDialog dismisses and forgets what dialogRefs holds
 * for a scene, and report forwards an event to the recording service's reporter.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getResString
import com.didi.sdk.tools.utils.DialogUtils
import java.lang.ref.WeakReference

/**
 * The microphone permission of the recording scenes: 0 home page, 1 listening for orders, 2 start of
 * recording, 3 microphone. A denial puts up the scene's dialog; a grant takes it down.
 */
class RecordPermission : AbsPermission(), PermissionServiceProvider.RecordPermission {

    /** The dialog that each scene's last denial put up. */
    internal val dialogRefs = HashMap<Int, WeakReference<DialogFragment>>()

    /** The start-of-recording dialog, which its cancel button takes down. */
    internal var denyFullRecordDialog: DialogFragment? = null

    /** Run when the driver goes from that dialog to turn the microphone on. */
    internal val mCallback: Runnable = RecordPermissionResetTask

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, getResString(R.string.permission_record_request_title),
                getResString(R.string.permission_record_request_desc))
    }

    /**
     * Replaces the base class's plain rationale-and-ask task with the microphone's own request
     * task.
     */
    override fun requestTask(activity: FragmentActivity, permission: Permission, callback: RequestCallback): Runnable =
            RecordPermissionRequestTask(this, activity, permission, callback)

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        RecordPermissionGrantedHandler(this, callback, permission)()
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        RecordPermissionDeniedHandler(this, permission, callback, activity)()
    }

    /**
     * The weak reference may already be cleared, so dismiss can be handed null; the scene's entry
     * is dropped either way.
     */
    fun removeDialog(permission: Permission) {
        DialogUtils.dismiss(dialogRefs.remove(permission.scene)?.get())
    }

    /** Where the start-of-recording scene keeps how long a denial may last. */
    fun recordKey(): String = "record_permission_deny_duration"

    /**
     * The positive button asks for the microphone again through RequestRecordPermissionRunnable;
     * the negative one only reports the cancel through OrderInErrCardCancelTask.
     */
    fun showOrderInErrCard(activity: FragmentActivity, callback: RequestCallback?, permission: Permission): DialogFragment? =
            showSceneDialog(activity, permission, OrderInErrCardCancelTask,
                    RequestRecordPermissionRunnable(this, activity, permission, callback))

    /**
     * The positive button retries through PermissionRetryTask; the negative one reports through
     * OnlineStateCancelTask.
     */
    fun showOnlineStateDialog(activity: FragmentActivity, callback: RequestCallback?, permission: Permission): DialogFragment? =
            showSceneDialog(activity, permission, OnlineStateCancelTask, PermissionRetryTask(this, activity, permission, callback))

    /**
     * Overwrites denyFullRecordDialog on every call, with null too when no dialog could be shown,
     * so only the latest dialog is kept.
     */
    fun showAudioRecordDialog(activity: FragmentActivity, callback: RequestCallback?, permission: Permission): DialogFragment? {
        denyFullRecordDialog = showSceneDialog(activity, permission, RecordDenyCancelTask(this),
                DenyFullRecordRunnable(this, activity, permission, callback))
        return denyFullRecordDialog
    }

    /**
     * No negative task is passed; the positive button goes through OpenSettingsTask to the app's
     * settings page, then asks again.
     */
    fun showMicrophoneDialog(activity: FragmentActivity, callback: RequestCallback?, permission: Permission): DialogFragment? =
            showSceneDialog(activity, permission, null, OpenSettingsTask(this, activity, permission, callback))

    /** Null when the activity can show no dialog any more. */
    private fun showSceneDialog(activity: FragmentActivity, permission: Permission, negative: Runnable?,
                                positive: Runnable): DialogFragment? {
        val manager = activity.supportFragmentManager
        // showNow commits a fragment transaction, which fails once state is saved, so a finishing
        // or saved activity gets no dialog and null.
        if (activity.isFinishing || manager.isStateSaved) {
            return null
        }
        val dialog = RecordPermissionDialog()
        dialog.info.title = getResString(R.string.permission_record_denied_title)
        // The scene indexes the string array: scene 2 picks its third message, and a scene past
        // the array's end throws.
        dialog.info.content = activity.resources.getStringArray(R.array.permission_record_scene_messages)[permission.scene]
        dialog.info.negativeText = getResString(R.string.not_open)
        dialog.info.positiveText = getResString(R.string.go_open)
        // Positive comes first and negative second, the same order as in showPermissionDialog.
        dialog.info.btnClickCallback = DialogClickListener(positive, negative)
        // Adds the fragment at once under a per-scene tag, e.g. "record_permission_1" for
        // listening.
        dialog.showNow(manager, "record_permission_" + permission.scene)
        return dialog
    }

    override fun getOnHomePage(): Permission = RecordAudioPermission()

    override fun getOnListening(): Permission = RecordListeningPermission()

    override fun getOnStartRecord(): Permission = RecordStartPermission()

    override fun getOnMicrophone(): Permission = RecordPermissionEntry()

    companion object {
        /** Reports a recording event to the recorder's reporter. */
        @JvmStatic
        fun report(code: Int, message: String) {
            // Nothing is reported while the service has no reporter.
            RecordService.getInstance().eventReporter?.report(code, message)
        }
    }
}
