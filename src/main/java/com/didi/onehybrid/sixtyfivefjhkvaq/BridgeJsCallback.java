/*
 * Sends native results back to a JavaScript callback: invoke packs the stored callback id and the
 * given arguments into one JsCallbackArgs.
 */
package com.didi.onehybrid.sixtyfivefjhkvaq;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public class BridgeJsCallback implements JsCallback {

    private String callbackId;
    private FusionBridge bridge;
    private String jsMethod;
    private FusionRuntimeInfo runtimeInfo;

    public BridgeJsCallback(FusionBridge bridge, String callbackId, String jsMethod) {
        this.callbackId = callbackId;
        this.bridge = bridge;
        this.jsMethod = jsMethod;
        runtimeInfo = bridge.getRuntimeInfo();
    }

    @Override
    public void invoke(Object... args) {
        JsCallbackArgs data = new JsCallbackArgs();
        data.setCallbackId(callbackId);
        data.setData(args);

        // The bridge gets the object first, and then the runtime info gets its text form along
        // with jsMethod.
        bridge.handleCallback(data);

        runtimeInfo.sendToJs(jsMethod, data.toString());
    }
}
