package com.didi.sdk.foundation.permission.model

/**
 * Stateless singleton; every run reports the same event to RecordPermission.statistics.
 */
internal object RecordPermissionResetTask : Runnable {
    override fun run() {
        RecordPermission.report(
            12,
            "5"
        )
    }
}
