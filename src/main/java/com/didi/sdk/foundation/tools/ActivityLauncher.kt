package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/**
 * Opens a page for its result and tells the callback how it came back.
 */
object ActivityLauncher {
    private val nextKey = AtomicInteger()

    interface Callback {
        /** The page came back done (RESULT_OK), with its data's URI if any. */
        fun onResult(activity: Activity, data: String?)

        /** The page came back otherwise; canceled tells RESULT_CANCELED from other codes. */
        fun onResult(activity: Activity, data: String?, canceled: Boolean)
    }

    @JvmStatic
    fun launch(activity: ComponentActivity, intent: Intent, callback: Callback) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register("activity_launcher_" + nextKey.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            val data = result.data?.dataString
            if (result.resultCode == Activity.RESULT_OK) {
                callback.onResult(activity, data)
            } else {
                callback.onResult(activity, data, result.resultCode == Activity.RESULT_CANCELED)
            }
        }
        launcher.launch(intent)
    }
}
