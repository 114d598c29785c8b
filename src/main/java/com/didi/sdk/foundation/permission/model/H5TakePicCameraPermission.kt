/*
 * Describes the camera permission for the H5 take-picture scene through
 * PermissionServiceProvider.Permission, pairing it with the CameraPermission checker and scene;
 * every getter returns a constant, so instances hold no state.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * The internal constructor allows instances to be created only within this module.
 */
class H5TakePicCameraPermission internal constructor() : PermissionServiceProvider.Permission {

    override fun getString(): String {
        return Manifest.permission.CAMERA
    }

    override fun getDesc(): String {
        return "相机"
    }

    override fun getCheckerClz(): Class<CameraPermission> {
        return CameraPermission::class.java
    }

    override fun getRequestCode(): Int {
        return 3
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun getScene(): Int {
        return CameraPermission.SCENE_H5_TAKE_PIC
    }

    override fun isCompulsive(): Boolean {
        return false
    }
}
