/*
 * Adapts the RPC layer's callback for an HttpResultBase response to a ResultCallback. A successful
 * response goes to onResult and an IOException failure goes to onError.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;

import java.io.IOException;

class HttpResultCallbackAdapter implements com.didichuxing.foundation.rpc.sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<HttpResultBase> {

    final PoiApi owner;
    final ResultCallback callback;

    HttpResultCallbackAdapter(PoiApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(HttpResultBase result) {
        handleResult(result);
    }

    /**
     * Does the work of onSuccess. With a null callback, both this method and onFailure drop the
     * outcome without raising an error.
     */
    public void handleResult(HttpResultBase result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onFailure(IOException error) {

        if (callback != null) {
            callback.onError(error);
        }
    }
}
