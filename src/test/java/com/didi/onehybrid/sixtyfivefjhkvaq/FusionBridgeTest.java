/*
 * Gets the FusionBridge that a FusionWebView registers as a JavaScript interface, adds a module,
 * and sends it calls as a page would. A call by a known name runs the module method, and its
 * callback evaluates Fusion.callback on the WebView with the call id and the arguments.
 */
package com.didi.onehybrid.sixtyfivefjhkvaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.didi.onehybrid.container.FusionWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page's call through the JS bridge, answered by the callback of the bridge method it names. */
@RunWith(RobolectricTestRunner.class)
public class FusionBridgeTest {
    public static class Module {
        /**
         * The method can be called by either name; the test uses the second one.
         */
        @BridgeMethod(names = {"getCount", "count"})
        public void count(JSONObject args, JsCallback callback) {
            // Answers with n + 1 and the string "a", which become the callback's argument array.
            callback.invoke(args.optInt("n") + 1, "a");
        }
    }

    @Test
    public void callbackArgumentsReachThePage() {
        WebView webView = new FusionWebView(RuntimeEnvironment.getApplication()).getWebView();
        // Robolectric's WebView shadow returns the object registered under the bridge's JS name.
        FusionBridge bridge = (FusionBridge) shadowOf(webView).getJavascriptInterface(FusionBridge.JS_NAME);
        bridge.addModule(new Module());

        // A method name no module has produces no JavaScript at all.
        bridge.invoke("nothing", "{}", "6");
        // The callback script is evaluated through the main looper, so it has to be idled before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        bridge.invoke("count", "{\"n\":1}", "7");
        shadowOf(Looper.getMainLooper()).idle();
        // n = 1 gives 2; the call id goes in as a quoted string and the arguments as a JSON array.
        assertEquals("Fusion.callback(\"7\",[2,\"a\"])", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
