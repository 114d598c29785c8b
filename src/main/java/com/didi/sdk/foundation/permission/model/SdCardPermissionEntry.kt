/*
 * Describes WRITE_EXTERNAL_STORAGE to the permission service: request code 5, not compulsive, not
 * checked when a page starts, checked by SdCardPermission, and tied to its SCENE_SCAN_QR_CODE
 * scene.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

internal class SdCardPermissionEntry : PermissionServiceProvider.Permission {
    override fun getString(): String {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    override fun getDesc(): String {
        return "存储"
    }

    /**
     * This code differs from RecordPermissionEntry's 4, so the two requests can be told apart by
     * code.
     */
    override fun getRequestCode(): Int {
        return 5
    }

    override fun getCheckerClz(): Class<SdCardPermission> {
        return SdCardPermission::class.java
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getScene(): Int {
        return SdCardPermission.SCENE_SCAN_QR_CODE
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }
}
