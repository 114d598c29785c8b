/*
 * Runs the phone-info permission flow on AbsPermission, with one shared instance reached through
 * get(). Before a request it supplies the title and body passed to showPermissionRequestDesc. On
 * denial it first tells the caller's callback, then shows a dialog whose positive button runs
 * PhoneInfoPermissionRunnable with the same activity, permission and callback. On grant it only
 * tells the callback. The permission's scene is compared with H5_TAKE on both the description path
 * and the denial path.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.getResString
import com.didi.sdk.foundation.permission.R

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {
    override fun performShowPermissionRequestDesc(activity: FragmentActivity,
                                                  permission: PermissionServiceProvider.Permission) {
        val title: String
        val content: String
        // The H5 scene and every other scene get the same title and content.
        if (permission.scene != H5_TAKE) {
            title = "设备权限使用说明"
            content = "用于检测您的设备是否被盗，保障人车一致和账号安全"
        } else {
            title = "设备权限使用说明"
            content = "用于检测您的设备是否被盗，保障人车一致和账号安全"
        }

        showPermissionRequestDesc(activity, title, content);
    }

    /**
     * The callback hears of the denial before the dialog appears, so onPermissionDenied fires
     * whether or not the user later taps the open button. The not-open button has no action.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {

        callback?.onPermissionDenied(permission)

        val title: String
        val message: String
        if (permission.scene != H5_TAKE) {
            title = getResString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            message = getResString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)

        } else {
            title = getResString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            message = getResString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }

        showPermissionDialog(activity, title, message, getResString(R.string.not_open), null, getResString(R.string.go_open), PhoneInfoPermissionRunnable(this, activity, permission, callback))
    }

    /**
     * Returns a new PhoneInfoH5TakePermission on every call.
     */
    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        return PhoneInfoH5TakePermission()
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        callback?.onPermissionGranted(permission)
    }

    companion object {
        const val H5_TAKE = 0
        /**
         * Created on the first call to get(). Later calls return the same object.
         */
        private val instance: PhoneInfoPermission by lazy { PhoneInfoPermission() }

        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance
        }
    }
}
