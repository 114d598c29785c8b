package com.didi.sdk.foundation.permission.model

internal object SceneSevenRunnable: Runnable {
    override fun run() {
        // Scene 7 triggers recording, sharing argument "3" with scene 6.
        RecordPermission.report(7, "3")
    }
}
