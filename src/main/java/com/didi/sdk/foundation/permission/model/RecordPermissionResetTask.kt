package com.didi.sdk.foundation.permission.model

/**
 * Stateless singleton; every run reports the same event through RecordPermission.report.
 */
internal object RecordPermissionResetTask : Runnable {
    override fun run() {
        RecordPermission.report(
            12,
            "5"
        )
    }
}
