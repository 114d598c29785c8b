/*
 * Adapts the RPC layer's callback for an EndPointInfo response to a ResultCallback. A successful
 * response goes to onResult and an IOException failure goes to onError.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.endpoint.EndPointInfo;

import java.io.IOException;

class EndPointCallbackAdapter implements com.didichuxing.foundation.rpc.sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<EndPointInfo> {

    final PoiApi owner;
    final ResultCallback callback;

    EndPointCallbackAdapter(PoiApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(EndPointInfo info) {
        handleEndPoint(info);
    }

    /**
     * Does the work of onSuccess. With a null callback, both this method and onFailure drop the
     * outcome without raising an error.
     */
    public void handleEndPoint(EndPointInfo info) {
        if (callback != null) {
            callback.onResult(info);
        }
    }

    @Override
    public void onFailure(IOException error) {

        if (callback != null) {
            callback.onError(error);
        }
    }
}
