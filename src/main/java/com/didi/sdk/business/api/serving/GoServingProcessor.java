/*
 * Opens the order-serving page for an order and reports the outcome to one shared callback.
 * process loads the Navigator through the service loader. With none, it calls onFail and stops;
 * otherwise it starts the page from the app context and passes the order to onGetOrderDetail. The
 * callback is a single field on the singleton, so each setCallback replaces the previous one, and
 * null silences both outcomes.
 */
package com.didi.sdk.business.api.serving;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.serving.model.OrderI;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.sdk.navigation.Navigator;

/**
 * Takes an order that the driver got to its serving page, and tells the callback.
 */
public class GoServingProcessor {
    private static final GoServingProcessor INSTANCE = new GoServingProcessor();

    private OrderProcessToServingCallback callback;

    public static GoServingProcessor getInstance() {
        return INSTANCE;
    }

    public void setCallback(@Nullable OrderProcessToServingCallback callback) {
        this.callback = callback;
    }

    public void process(OrderI order) {
        Navigator navigator = ServiceLoader.load(Navigator.class).get();
        if (navigator == null) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        Context context = ContextProviderService.getInstance().getAppContext();
        // The app context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start an
        // activity from it.
        context.startActivity(navigator.orderServingIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (callback != null) {
            callback.onGetOrderDetail(order);
        }
    }

    public interface OrderProcessToServingCallback {
        void onFail();

        void onGetOrderDetail(@Nullable OrderI order);
    }
}
