/*
 * Bridges a passenger fetch back to the polling manager's main-thread handler.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.os.Handler;

import com.didi.nav.sdk.driver.psglocation.fetch.PassengerFetcher;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

/**
 * Posts one fetch's passengers to the main thread (message 900), unless the polling has stopped.
 */
class PassengerFetchCallback implements PassengerFetcher.Callback {
    final PassengerLoopRunnable runnable;

    PassengerFetchCallback(PassengerLoopRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResult(List<PassengerInfo> passengers) {
        // The handler and the stopped flag are read when the result arrives, not when the fetch
        // began, so a result that comes after polling stops is dropped; the local keeps the null
        // check and the send on the same handler.
        Handler handler = runnable.manager.mainHandler;
        if (!runnable.manager.stopped && handler != null) {
            handler.sendMessage(handler.obtainMessage(900, passengers));
        }
    }
}
