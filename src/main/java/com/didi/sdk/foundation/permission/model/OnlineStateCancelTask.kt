package com.didi.sdk.foundation.permission.model

internal object OnlineStateCancelTask: Runnable {
    override fun run() {
        // The cancel of the online-state dialog: event 7, "3".
        RecordPermission.report(7, "3")
    }
}
