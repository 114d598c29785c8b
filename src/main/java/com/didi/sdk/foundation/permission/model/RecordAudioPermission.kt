/*
 * Describes the record-audio permission as fixed values: request code 4, scene 0, not compulsive,
 * with RecordPermission as the class that checks it.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class RecordAudioPermission internal constructor() : PermissionServiceProvider.Permission {
    /**
     * This returns true, unlike LocationPermissionDetail, so this permission is marked for
     * checking when a page starts.
     */
    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun getString(): String {
        return Manifest.permission.RECORD_AUDIO
    }

    override fun getRequestCode(): Int {
        return 4
    }

    override fun getDesc(): String {
        return "麦克风"
    }

    override fun getScene(): Int {
        return 0
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java
    }
}
