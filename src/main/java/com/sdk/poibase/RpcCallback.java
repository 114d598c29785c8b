/*
 * Turns the RPC layer's onSuccess and onFailure into the abstract handleSuccess and handleFailure,
 * which each subclass must implement.
 */
package com.sdk.poibase;

import java.io.IOException;

public abstract class RpcCallback<T> implements com.didichuxing.foundation.rpc.sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<T> {

    @Override
    public void onSuccess(T result) {
        handleSuccess(result);
    }

    @Override
    public void onFailure(IOException error) {
        handleFailure(error);
    }

    public abstract void handleSuccess(T result);

    public abstract void handleFailure(IOException error);
}
