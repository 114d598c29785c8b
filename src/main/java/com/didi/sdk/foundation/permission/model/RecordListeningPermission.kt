/*
 * Describes the audio-recording permission for scene 1, checked through RecordPermission with
 * request code 4 and marked compulsive.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class RecordListeningPermission internal constructor() : PermissionServiceProvider.Permission {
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

    /**
     * Only this scene value sets the model apart from RecordStartPermission, which has the same
     * permission string, checker and request code but uses scene 2.
     */
    override fun getScene(): Int {
        return 1
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun isCompulsive(): Boolean {
        return true
    }
}
