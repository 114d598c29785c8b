package com.didi.sdk.foundation.permission.model

internal object OrderInErrCardCancelTask: Runnable {
    override fun run() {
        // The cancel of the home page's order-in error card: event 6, "3".
        RecordPermission.report(6, "3")
    }
}
