/*
 * Describes the audio-recording permission for scene 2, checked through RecordPermission with
 * request code 4, compulsive, and checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class RecordStartPermission internal constructor() : PermissionServiceProvider.Permission {
    override fun getString(): String {
        return "android.permission.RECORD_AUDIO"
    }

    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java
    }

    override fun getRequestCode(): Int {
        return 4
    }

    override fun getDesc(): String {
        return "麦克风"
    }

    override fun getScene(): Int {
        return 2
    }

    override fun checkOnPageStarted(): Boolean {
        // This returns true, while RecordListeningPermission, which otherwise matches this model,
        // returns false.
        return true
    }

    override fun isCompulsive(): Boolean {
        return true
    }
}
