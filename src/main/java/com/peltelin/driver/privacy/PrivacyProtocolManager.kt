/*
 * Logs with a fixed tag and lazily creates one shared WebHandler. The handler intercepts
 * "openbrowse" URLs and opens the address in their "uri" query parameter with an ACTION_VIEW
 * intent, returning true only when it started an activity.
 */
package com.peltelin.driver.privacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.Logger

object PrivacyProtocolManager {

    val webHandler by lazy { WebHandler() }

    const val TAG = "PrivacyProtocolManager -> "

    fun log(msg: String) {
        Logger.getInstance().info(TAG, msg)
    }

    class WebHandler {

        fun handleUrlLoading(context: Context, url: String?): Boolean {
            // A null or unparsable string yields false without reaching the Uri overload.
            val uri = runCatching { url?.let { Uri.parse(it) } }.getOrNull()
            return if (uri != null) {
                handleUrlLoading(context, uri)
            } else {
                false
            }
        }

        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            uri?.let { innerUri ->
                if (innerUri.scheme != "openbrowse") return@let
                innerUri.getQueryParameter("uri")?.let {
                    // A blank "uri" parameter is treated as absent, so the call falls through to
                    // false.
                    it.ifBlank { null }
                }?.let { jumpUrl ->
                    log("handleUrlLoading url = $uri, jumpUrl = $jumpUrl")
                    runCatching { Uri.parse(jumpUrl) }.getOrNull()?.let {
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an
                        // Activity.
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(it)
                        )
                        return true
                    }
                }
            }
            // Reached for other schemes, a null uri, a missing or blank parameter, or an
            // unparsable jump URL.
            return false
        }
    }
}
