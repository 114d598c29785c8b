package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

// Falls back to 180000 ms when no positive duration is configured.
internal fun RecordServiceProvider.AudioRecordConfig?.getMaxPermisDenyDuration(): Long {
    // A null config and zero both become 0, so -5 or 0 yields 180000.
    val denyDuration: Long = this?.grantPermissionTimeoutMillis?.toLong() ?: 0L
    return if (denyDuration <= 0) 180000 else denyDuration
}
