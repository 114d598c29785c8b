/*
 * Describes the phone-state permission for PhoneInfoPermission's H5_TAKE scene: non-compulsory,
 * with request code 6, and not checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider.Permission

class PhoneInfoH5TakePermission : Permission {

    override fun getString() = Manifest.permission.READ_PHONE_STATE

    override fun getCheckerClz() = PhoneInfoPermission::class.java

    override fun getScene() = PhoneInfoPermission.H5_TAKE

    override fun getRequestCode() = 6

    override fun isCompulsive() = false

    override fun getDesc() = "读取设备信息"

    override fun checkOnPageStarted() = false
}
