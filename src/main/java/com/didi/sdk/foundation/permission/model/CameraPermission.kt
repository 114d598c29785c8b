/*
 * Runs the camera permission flow on top of AbsPermission. Before the request it shows the camera
 * title and description from PermissionConfigs. A grant goes straight to the caller's callback. A
 * denial shows a dialog whose not_open button runs PermissionCallbackTask and whose go_open button
 * runs OpenSettingsTask. It also returns one Permission object per camera scene, and get() hands
 * out a single shared instance.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionConfigs
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getResString

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, PermissionConfigs.cameraRequestTitle(),
                PermissionConfigs.cameraRequestDesc())
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity, callback: RequestCallback?,
        permission: Permission
    ) {
        // A null callback means the grant is dropped without any notice.
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity, callback: RequestCallback?,
        permission: Permission
    ) {
        val permissionName = PermissionConfigs.cameraPermissionName()
        val permissionDesc = PermissionConfigs.cameraPermissionDesc()
        // OpenSettingsTask keeps this instance, the activity, the permission and the callback, so
        // whatever it does later still reaches the original caller.
        showPermissionDialog(activity, permissionName,
                permissionDesc, getResString(R.string.not_open),
                PermissionCallbackTask(callback, permission), getResString(R.string.go_open),
                OpenSettingsTask(this, activity, permission, callback))
    }

    /**
     * Each call builds a new object, so two results are never the same instance.
     */
    override fun getOnScanCode(): Permission {
        return ScanCodePermission()
    }

    override fun getOnFaceVerify(): Permission {
        return FaceVerifyPermission()
    }

    override fun getOnH5TakePic(): Permission {
        return H5TakePicCameraPermission()
    }

    companion object {
        const val SCENE_SCAN_CODE = 2
        const val SCENE_FACE_VERITY = 1
        const val SCENE_H5_TAKE_PIC = 0

        /**
         * The instance is built on the first get() call; lazy's default synchronized mode gives
         * one instance across threads.
         */
        private val instance: CameraPermission by lazy { CameraPermission() }

        @kotlin.jvm.JvmStatic
        fun get(): CameraPermission {
            return instance
        }
    }
}
