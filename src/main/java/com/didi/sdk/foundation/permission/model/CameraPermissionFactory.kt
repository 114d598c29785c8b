/*
 * Supplies a new CameraPermission on every call, usable as a plain function.
 */
package com.didi.sdk.foundation.permission.model

/**
 * 相机权限对象工厂。
 */
internal object CameraPermissionFactory : () -> CameraPermission {
    override fun invoke(): CameraPermission {
        return CameraPermission()
    }
}
