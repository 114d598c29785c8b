package com.ralterix.dfbasesdk.webview.sixtyfiveuzlyyhuzs;

import com.ralterix.dfbasesdk.webview.WebActionResult;

/**
 * 结果回调
 */
public interface SceneCallback {
    /**
     * 结果回调
     *
     * @param result 结果
     */
    void onResult(WebActionResult result);
}
