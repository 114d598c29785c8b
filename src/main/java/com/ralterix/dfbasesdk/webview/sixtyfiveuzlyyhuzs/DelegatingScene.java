/*
 * Scene whose Scene methods are all forwarded to another scene.
 */
package com.ralterix.dfbasesdk.webview.sixtyfiveuzlyyhuzs;

import org.json.JSONObject;

public class DelegatingScene extends BaseScene {

    private Scene delegateScene;

    public DelegatingScene() {
        // The delegate is private and set only here, so every action is reported as unhandled.
        delegateScene = new DefaultScene();
    }

    @Override
    public boolean handle(String action, JSONObject payload) {
        return delegateScene.handle(action, payload);
    }

    @Override
    public void dismiss() {
        delegateScene.dismiss();
    }
}
