/*
 * Describes RECORD_AUDIO to the permission service: request code 4, scene 3, compulsive, not
 * checked when a page starts, with RecordPermission as the class that checks it.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider.Permission

internal class RecordPermissionEntry : Permission {
    override fun getString(): String {
        return Manifest.permission.RECORD_AUDIO
    }

    override fun getDesc(): String {
        return "麦克风"
    }

    override fun getRequestCode(): Int {
        return 4
    }

    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java
    }

    override fun isCompulsive(): Boolean {
        return true
    }

    override fun getScene(): Int {
        return 3
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }
}
