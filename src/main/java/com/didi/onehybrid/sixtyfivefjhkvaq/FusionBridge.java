package com.didi.onehybrid.sixtyfivefjhkvaq;

import android.webkit.JavascriptInterface;

import com.didi.onehybrid.container.FusionWebView;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;
import com.didi.sdk.logging.LoggerFactory;
import com.didi.sdk.util.UiThreadHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The JS bridge of a FusionWebView, known to the page as {@link #JS_NAME}. The page calls
 * {@code FusionNative.invoke(method, argsJson, callbackId)}; the module method that a
 * {@link BridgeMethod} names gets the args and a {@link JsCallback}, whose arguments go back to
 * the page as {@code Fusion.callback(callbackId, [args])}.
 */
public class FusionBridge {
    public static final String JS_NAME = "FusionNative";

    private final FusionWebView webView;
    private final FusionRuntimeInfo runtimeInfo = new FusionRuntimeInfo();
    private final List<Object> modules = new CopyOnWriteArrayList<>();

    public FusionBridge(FusionWebView webView) {
        this.webView = webView;
    }

    /** Offers the module's {@link BridgeMethod}s, taking (JSONObject, JsCallback), to the page. */
    public void addModule(Object module) {
        modules.add(module);
    }

    public FusionRuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }

    @JavascriptInterface
    public void invoke(String method, String args, String callbackId) {
        for (Object module : modules) {
            for (Method m : module.getClass().getMethods()) {
                BridgeMethod names = m.getAnnotation(BridgeMethod.class);
                if (names != null && Arrays.asList(names.names()).contains(method)) {
                    try {
                        m.invoke(module, args == null ? new JSONObject() : new JSONObject(args),
                                new BridgeJsCallback(this, callbackId, method));
                    } catch (ReflectiveOperationException | JSONException e) {
                        LoggerFactory.getLogger("FusionBridge").error("call of " + method + " failed: " + e);
                    }
                    return;
                }
            }
        }
        LoggerFactory.getLogger("FusionBridge").warn("no bridge method " + method);
    }

    /** Hands the callback's arguments to the page, on the main thread. */
    public void handleCallback(JsCallbackArgs args) {
        String js = "Fusion.callback(" + JSONObject.quote(args.getCallbackId()) + "," + args.toJsonArray() + ")";
        UiThreadHandler.post(() -> webView.getWebView().evaluateJavascript(js, null));
    }
}
