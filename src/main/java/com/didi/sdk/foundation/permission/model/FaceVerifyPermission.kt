/*
 * Describes the camera permission for the face-verification scene: CameraPermission is its checker
 * class and it uses request code 3, the same code as ScanCodePermission, so the scene value is
 * what tells the two apart.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * The internal constructor means only code in this module can create instances.
 */
class FaceVerifyPermission internal constructor() : PermissionServiceProvider.Permission {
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
        return CameraPermission.SCENE_FACE_VERITY
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun isCompulsive(): Boolean {
        return false
    }
}
