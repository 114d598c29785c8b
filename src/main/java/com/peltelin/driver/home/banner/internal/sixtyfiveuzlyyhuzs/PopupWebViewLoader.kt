/*
 * Reads the URL from the fragment's getData() at run time, not when constructed, and loads it into
 * the wrapped web view.
 */
package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

import com.didi.onehybrid.container.FusionWebView

internal class PopupWebViewLoader(
    private val webView: FusionWebView,
    private val fragment: PopupWebViewFragment,
) : Runnable {
    override fun run() {
        webView.webView.loadUrl(fragment.getData().url)
    }
}
