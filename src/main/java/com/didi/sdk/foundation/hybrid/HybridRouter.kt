package com.didi.sdk.foundation.hybrid

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.logging.LoggerFactory

/**
 * Opens H5 pages: a web page in the app's web page, a link of another scheme in the app that
 * handles it.
 */
object HybridRouter {
    const val KEY_URL = "webview_url"

    @JvmStatic
    fun open(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = if (uri.scheme == "http" || uri.scheme == "https") {
            Intent(context, WebActivity::class.java).putExtra(KEY_URL, url)
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LoggerFactory.getLogger("HybridRouter").warn("nothing opens $url")
        }
    }
}
