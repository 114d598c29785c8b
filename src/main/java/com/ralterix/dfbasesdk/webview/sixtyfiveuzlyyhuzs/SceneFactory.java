/*
 * Chooses a Scene from an action string, and falls back to DefaultScene for any other value.
 */
package com.ralterix.dfbasesdk.webview.sixtyfiveuzlyyhuzs;

import androidx.annotation.NonNull;

public class SceneFactory {

    @NonNull
    public static Scene create(String sceneAction,String contextStr,int opType,String encodedString) {
        Scene scene;
        // Comparing against the literal means a null sceneAction reaches DefaultScene.
        if ("scene_appeal".equals(sceneAction)) {
            scene = new AppealScene(contextStr,opType);
        } else if ("scene_sign_face_agreement".equals(sceneAction)) {
            // This is a plain substring test, so "a=2&va=1" gives true, and a null encodedString
            // throws only in this branch.
            boolean agree = encodedString.contains("va=1");
            scene = new FaceAgreementScene(agree);
        }  else {
            scene = new DefaultScene();
        }
        return scene;
    }
}
