package com.didi.sdk.foundation.hybrid

import android.app.Activity
import android.os.Bundle
import com.didi.onehybrid.container.FusionWebView

/**
 * The app's web page: the page at the intent's URL in the hybrid web container; back goes back
 * through the page's history first.
 */
class WebActivity : Activity() {
    private lateinit var container: FusionWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FusionWebView(this)
        setContentView(container)
        container.webView.loadUrl(intent.getStringExtra(HybridRouter.KEY_URL) ?: return finish())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (container.webView.canGoBack()) container.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        container.webView.destroy()
        super.onDestroy()
    }
}
