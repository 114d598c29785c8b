/*
 * Function object that builds a new LocationPermission on each call, keeping no state.
 */
package com.didi.sdk.foundation.permission.model

/**
 * 位置权限对象工厂。
 */
internal object LocationPermissionFactory : () -> LocationPermission {
    override fun invoke(): LocationPermission {
        return LocationPermission()
    }
}
