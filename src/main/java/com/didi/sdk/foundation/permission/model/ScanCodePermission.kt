/*
 * Describes the camera permission for the scan-code scene, checked through CameraPermission with
 * request code 3, a code that FaceVerifyPermission also uses.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class ScanCodePermission internal constructor() : PermissionServiceProvider.Permission {
    override fun getString(): String {
        return "android.permission.CAMERA"
    }

    override fun getCheckerClz(): Class<CameraPermission> {
        return CameraPermission::class.java
    }

    override fun getRequestCode(): Int {
        return 3
    }

    override fun getDesc(): String {
        return "相机"
    }

    override fun getScene(): Int {
        // The scene comes from a CameraPermission constant, which keeps this model apart from the
        // face-verification one.
        return CameraPermission.SCENE_SCAN_CODE
    }

    override fun checkOnPageStarted(): Boolean {
        // This returns true, while FaceVerifyPermission returns false.
        return true
    }

    override fun isCompulsive(): Boolean {
        return false
    }
}
