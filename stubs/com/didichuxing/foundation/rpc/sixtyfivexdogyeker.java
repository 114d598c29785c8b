/*
 * Stand-in for the RPC module of the in-house foundation SDK (outside code): the marker of an RPC
 * service interface, and the callback that its methods answer.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface sixtyfivexdogyeker {

    /** The answer of one call, told on the main thread. */
    interface sixtyfiveuzlyyhuzs_2<T> {
        void onSuccess(T t);

        void onFailure(IOException e);
    }
}
