package com.didi.sdk.foundation.permission.model

/**
 * 麦克风权限对象工厂。
 */
internal object RecordPermissionFactory : () -> RecordPermission {
    /**
     * Builds a new RecordPermission on each call, keeping no state.
     */
    override fun invoke(): RecordPermission {
        return RecordPermission()
    }
}
