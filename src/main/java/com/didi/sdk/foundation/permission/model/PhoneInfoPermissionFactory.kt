/*
 * Function object that builds a new PhoneInfoPermission on each call, keeping no state.
 */
package com.didi.sdk.foundation.permission.model

/**
 * 读取手机信息权限对象工厂。
 */
internal object PhoneInfoPermissionFactory : () -> PhoneInfoPermission {
    override fun invoke(): PhoneInfoPermission {
        return PhoneInfoPermission()
    }
}
