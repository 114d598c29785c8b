package com.didi.onehybrid.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.didi.onehybrid.resource.FusionUrlPreloader;
import com.didi.onehybrid.resource.PreloadTask;
import com.didi.onehybrid.sixtyfivefjhkvaq.FusionBridge;

import java.io.ByteArrayInputStream;

/**
 * The hybrid web container: a web view with JS on and the JS bridge, which is given the pages
 * that FusionUrlPreloader has loaded ahead in place of loading them.
 */
public class FusionWebView extends FrameLayout {
    private final WebView webView;
    private final FusionBridge bridge;

    public FusionWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public FusionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PreloadClient());
        bridge = new FusionBridge(this);
        webView.addJavascriptInterface(bridge, FusionBridge.JS_NAME);
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public WebView getWebView() {
        return webView;
    }

    public FusionBridge getBridge() {
        return bridge;
    }

    /** Answers a request for a preloaded page with its result, once. */
    static final class PreloadClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            FusionUrlPreloader preloader = FusionUrlPreloader.get(request.getUrl().toString());
            if (preloader == null || !preloader.isDone()) {
                return null;
            }
            PreloadTask.PreloadResult result = preloader.takeResult();
            return new WebResourceResponse(result.mimeType, result.encoding, new ByteArrayInputStream(result.data));
        }
    }
}
