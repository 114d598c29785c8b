/*
 * Fallback scene that only logs and takes no action.
 */
package com.ralterix.dfbasesdk.webview.sixtyfiveuzlyyhuzs;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONObject;

public class DefaultScene implements Scene {

    @Override
    public boolean handle(String action, JSONObject payload) {
        LogUtils.log("do nothing...");
        // Returning false tells the caller that this scene did not handle the action.
        return false;
    }

    @Override
    public void dismiss() {
        LogUtils.log("do nothing...");
    }
}
