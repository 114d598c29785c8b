/*
 * Handles a denied permission for RecordPermission. It first has removeDialog run for the
 * permission and notifies the callback. It then picks a dialog by permission.scene and, for scenes
 * 0 to 2, reports whether one came back. Any returned dialog is kept weakly in
 * recordPermission.dialogRefs under its scene. Scene 3 only shows a dialog. Any other scene shows
 * and stores nothing, though removeDialog and the callback still run.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.TrackerService
import com.didi.sdk.tools.utils.ToolUtils
import java.lang.ref.WeakReference

/**
 * 权限被拒绝后的处理（显示弹窗、数据上报、修改状态）。
 *
 * @param permission         请求的权限，不允许为 null
 * @param callback           权限回调，允许为 null
 * @param activity           宿主Activity，不允许为 null
 */
internal class RecordPermissionDeniedHandler(
    private val recordPermission: RecordPermission,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        recordPermission.removeDialog(permission)
        callback?.onPermissionDenied(permission)
        // Stays null for a scene outside 0 to 3, or when a show method returns null. In either
        // case nothing is stored in dialogRefs.
        var dialog: DialogFragment? = null
        when (permission.scene) {
            0 -> {
                // Scenes 0, 1 and 2 each report one code, with "2" when a dialog came back and "0"
                // when it did not. For example, scene 1 with no dialog reports 7 with "0".
                dialog = recordPermission.showOrderInErrCard(activity, callback, permission)
                // 数据上报
                if (dialog != null) {
                    RecordPermission.report(6, "2")
                    val data = mapOf("page" to "home")
                    TrackerService.getInstance().track("kf_home_orderInErrCard_sw", data)
                } else {
                    RecordPermission.report(6, "0")
                }
            }
            1 -> {
                dialog = recordPermission.showOnlineStateDialog(activity, callback, permission)
                // The online state is pushed to OnlineStateService whether or not the dialog was
                // shown.
                OnlineStateService.getInstance().updateState(OnlineStateServiceProvider.getOnlineState())
                // 数据上报
                if (dialog != null) {
                    RecordPermission.report(7, "2")
                } else {
                    RecordPermission.report(7, "0")
                }
            }
            2 -> {
                dialog = recordPermission.showAudioRecordDialog(activity, callback, permission)
                // 数据上报
                if (dialog != null) {
                    RecordPermission.report(12, "2")
                    // The max deny duration is saved under recordPermission.recordKey() only when
                    // config is non-null. With no config, only the report is made.
                    RecordService.getInstance().config?.let {
                        val value = it.getMaxPermisDenyDuration()
                        ToolUtils.putLong(recordPermission.recordKey(), value)
                    }
                } else {
                    RecordPermission.report(12, "0")
                }
            }
            3 -> {
                dialog = recordPermission.showMicrophoneDialog(activity, callback, permission)
            }
        }
        dialog?.let {
            // Only a weak reference is kept, so this entry does not by itself keep the dialog
            // reachable. A later dialog for the same scene overwrites the entry.
            recordPermission.dialogRefs[permission.scene] = WeakReference(it)
        }
    }
}
