package com.ralterix.dfbasesdk.webview.sixtyfiveuzlyyhuzs;

import org.json.JSONObject;

/**
 * handle returns true only when this scene consumed the action. dismiss runs when the page ends.
 */
public interface Scene {
    /**
     * 场景处理
     *
     * @param action  方法
     * @param payload 参数
     * @return 是否处理成功
     */
    boolean handle(String action, JSONObject payload);

    /**
     * 页面结束
     */
    void dismiss();
}
