/*
 * Builds a new SdCardPermission on each call, keeping no state.
 */
package com.didi.sdk.foundation.permission.model

/**
 * 读写SD卡权限对象工厂。
 */
internal object SdCardPermissionFactory : () -> SdCardPermission {
    override fun invoke(): SdCardPermission {
        return SdCardPermission()
    }
}
