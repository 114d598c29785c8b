/*
 * Handles the face-agreement sign action by posting its outcome on the event bus and closing the
 * web page.
 */
package com.ralterix.dfbasesdk.webview.sixtyfiveuzlyyhuzs;

import com.ralterix.dfbasesdk.event.FaceAgreementEvent;
import com.ralterix.dfbasesdk.utils.EventBusUtils;
import com.ralterix.dfbasesdk.webview.CloseWebEvent;
import com.ralterix.dfbasesdk.webview.WebActionResult;

import org.json.JSONObject;

public class FaceAgreementScene implements Scene {

    private final boolean newMoney;

     /**
      * Package-private, so scenes are built through SceneFactory.
      */
     FaceAgreementScene(boolean b) {
        newMoney = b;
    }

    @Override
    public boolean handle(String action, JSONObject payload) {
        // A null action throws NullPointerException, because switching on a null String does.
        switch (action) {
            case "signFaceAgreement":
                // optInt gives 0 when "agree" is missing or not numeric.
                int status = payload.optInt("agree");
                // The result is posted first, then the agreement event, then the close request.
                EventBusUtils.post(
                        new WebActionResult(action).put("agree", status).build());
                EventBusUtils.post(new FaceAgreementEvent(status));
                EventBusUtils.post(new CloseWebEvent());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void dismiss() {
        // An empty FaceAgreementEvent is posted only when the flag passed in was false.
        if (!newMoney) {
            EventBusUtils.post(new FaceAgreementEvent());
        }
    }
}
