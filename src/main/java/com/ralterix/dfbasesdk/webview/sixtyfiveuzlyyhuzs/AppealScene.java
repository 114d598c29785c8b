package com.ralterix.dfbasesdk.webview.sixtyfiveuzlyyhuzs;

import com.ralterix.dfbasesdk.utils.LogUtils;
import com.ralterix.dfbasesdk.webview.WebActionResult;

import org.json.JSONObject;

/**
 * The appeal page's scene: every action of the page is answered through the callback with the
 * appeal's context and operation type, and consumed.
 */
public class AppealScene extends BaseScene {
    private final String contextStr;
    private final int opType;

    public AppealScene(String contextStr, int opType) {
        this.contextStr = contextStr;
        this.opType = opType;
    }

    @Override
    public boolean handle(String action, JSONObject payload) {
        notifyCallback(new WebActionResult(action).put("context", contextStr).put("opType", opType).build());
        return true;
    }

    @Override
    public void dismiss() {
        LogUtils.log("appeal page closed");
    }
}
