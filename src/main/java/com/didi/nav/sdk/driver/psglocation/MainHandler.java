/*
 * Handles messages on the looper it is given (the main looper when built by the manager). For code
 * 900 it stores the list as the manager's passengers and hands it to the manager's list callback,
 * if one is set.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.nav.sdk.common.log.NavLog;

import java.util.List;

class MainHandler extends Handler {
    final PassengerLocationManager manager;

    MainHandler(PassengerLocationManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Default dispatch runs first, so a Runnable attached to msg still runs before the 900
        // check.
        super.dispatchMessage(msg);
        if (msg != null) {
            // 900 carries the fetched passenger list in msg.obj
            if (msg.what == 900) {
                NavLog.info("PassengerLocationManager", " handler message callback");
                manager.passengers = (List) msg.obj;
                if (manager.listCallback != null) {
                    manager.listCallback.onPassengersReady(manager.passengers);
                }
            }
        }
    }
}
