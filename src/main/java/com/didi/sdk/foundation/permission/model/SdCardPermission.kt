package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.config.PermissionRegistry

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(
            activity, PermissionRegistry.sdCardRequestTitle(), PermissionRegistry.sdCardRequestContent()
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
        // The denial reaches the callback before the dialog is shown, so the caller hears of it
        // whichever button the user picks.
        callback?.onPermissionDenied(permission)
        // The positive button gets this instance with the same activity, permission and callback,
        // so the original callback stays attached to any later request.
        showPermissionDialog(
            activity, PermissionRegistry.sdCardDeniedTitle(), PermissionRegistry.sdCardDeniedContent(),
            PermissionStrings.getString(R.string.not_open),
            positiveText = PermissionStrings.getString(R.string.go_open),
            positiveAction = SdCardPermissionRunnable(
                this, activity, permission, callback
            )
        )
    }

    override fun getOnH5TakePic(): Permission {
        // A new provider object is built on every call.
        return SdCardPermissionProvider()
    }

    override fun getOnScanQrCode(): Permission {
        return ScanQrCodePermission()
    }

    companion object {

        const val SCENE_SCAN_QR_CODE = 0
        const val SCENE_SAVE_IMAGE = 1

        /**
         * Kotlin's default lazy is synchronized, so concurrent get() calls share one instance.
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
