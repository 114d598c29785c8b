package com.didi.sdk.foundation.permission.model

internal object SceneSixRunnable: Runnable {
    override fun run() {
        // Scene 6 triggers recording with argument "3", the same as scene 7.
        RecordPermission.report(6, "3")
    }
}
