/*
 * Base class for scenes that report results to one optional SceneCallback.
 */
package com.ralterix.dfbasesdk.webview.sixtyfiveuzlyyhuzs;

import com.ralterix.dfbasesdk.webview.WebActionResult;

public abstract class BaseScene implements Scene {

    private SceneCallback callback;

    /**
     * 添加回调
     *
     * @param callback 回调
     */
    public void setCallback(SceneCallback callback) {
        this.callback = callback;
    }

    /**
     * A result is dropped without notice when no callback has been set, and final stops subclasses
     * from skipping that null check.
     */
    public final void notifyCallback(WebActionResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
