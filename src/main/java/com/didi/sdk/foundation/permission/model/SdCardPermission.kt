/*
 * Handles the storage permission through one lazily created shared instance that overrides
 * AbsPermission's hooks. Before a request it shows the storage title and content from
 * PermissionConfigs. On a grant it only informs the callback. On a denial it informs the callback,
 * then shows a dialog whose positive button runs a PermissionRequestRunnable built from this
 * instance and the same activity, permission and callback. SdCardPermissionRequestTask performs
 * the request, and separate Permission objects are returned for H5 picture taking and QR scanning.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionConfigs
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getResString

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(
            activity, PermissionConfigs.sdCardRequestTitle(), PermissionConfigs.sdCardRequestContent()
        )
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: Permission
    ) {
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity, callback: RequestCallback?, permission: Permission
    ) {
        // The callback learns of the denial before the dialog appears, whatever the user then
        // picks.
        callback?.onPermissionDenied(permission)
        showPermissionDialog(
            activity, PermissionConfigs.sdCardDeniedTitle(), PermissionConfigs.sdCardDeniedContent(),
            getResString(R.string.not_open),
            positiveText = getResString(R.string.go_open),
            positiveAction = PermissionRequestRunnable(
                this, activity, permission, callback
            )
        )
    }

    override fun requestTask(activity: FragmentActivity, permission: Permission, callback: RequestCallback): Runnable =
        SdCardPermissionRequestTask(this, activity, permission, callback)

    override fun getOnH5TakePic(): Permission {
        return SdCardPermissionProvider()
    }

    override fun getOnScanQrCode(): Permission {
        return SdCardPermissionEntry()
    }

    companion object {

        const val SCENE_SCAN_QR_CODE = 0
        const val SCENE_SAVE_IMAGE = 1

        /**
         * Kotlin's default lazy is synchronized, so only one instance is built, on the first
         * get(), even if several threads call it.
         */
        private val instanceDelegate = lazy {
            SdCardPermission()
        }

        private val lazyInstance: SdCardPermission
            get() = instanceDelegate.value

        @JvmStatic
        fun get(): SdCardPermission {
            return lazyInstance
        }
    }
}
