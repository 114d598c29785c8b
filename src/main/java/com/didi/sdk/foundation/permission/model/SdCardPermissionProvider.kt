/*
 * Describes the external-storage write permission to the permission service with fixed values;
 * unlike the location provider, it reports isCompulsive as false, while checkOnPageStarted stays
 * true.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class SdCardPermissionProvider internal constructor() : PermissionServiceProvider.Permission {
    override fun getCheckerClz(): Class<SdCardPermission> {
        return SdCardPermission::class.java
    }

    override fun getString(): String {
        // The same permission name is returned on every API level, with no version branch.
        return Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    override fun getRequestCode(): Int {
        return 5
    }

    override fun getDesc(): String {
        return "\u5b58\u50a8"
    }

    override fun getScene(): Int {
        return 1
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun isCompulsive(): Boolean {
        return false
    }
}
