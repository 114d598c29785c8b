/*
 * Holds three push-message handlers, each exported as a PushMessageHandler service provider and
 * tied to a message kind by the number its getMsgType returns. A broadcast push is passed on
 * unchanged as an in-app local broadcast. A cancel push is parsed for an order id and sent to the
 * order flow as a cancel request. A config push only triggers a reload of the driver config store.
 * The outer class holds the shared constants and cannot be instantiated.
 */
package com.peltelin.driver.push;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.sixtyfiveuzlyyhuzs.PushMessageHandler;
import com.peltelin.driver.config.DriverConfigStore;
import com.peltelin.driver.gsui.base.AppContext;
import com.peltelin.driver.orderflow.dispatch.core.impl.OrderFlowDispatcher;
import com.peltelin.driver.orderflow.ordercontrol.cancel.model.CancelOrderRequest;
import com.peltelin.driver.sdk.log.AppLogger;
import com.peltelin.driver.sdk.util.StringUtils;

import org.json.JSONObject;

public final class PushHandlers {

    /**
     * Action of the local broadcast; receivers read the raw push body from the extra set in
     * BroadcastPushHandler.
     */
    public static final String ACTION_PUSH = "action_receive_msg_by_push";
    static final String TAG = "DriverProtobufParser";

    /**
     * Each handler's getMsgType returns one of these, tying it to the kind of message noted beside
     * it.
     */
    private static final int BROADCAST_TYPE = 35;      //广播消息
    private static final int CANCEL_TYPE = 13;         //乘客取消订单
    private static final int CONFIG_TYPE = 22;         //配置拉

    private PushHandlers() {
    }

    @com.didichuxing.foundation.spi.annotation.ServiceProvider(value = PushMessageHandler.class)
    public static class BroadcastPushHandler implements PushMessageHandler {
        @Override
        public void handle(@Nullable String message) throws Throwable {
            //透传广播消息
            Intent intent = new Intent(ACTION_PUSH);
            // The body may be null and is forwarded as is under this key.
            intent.putExtra("parameter_receive_msg_data_by_push", message);
            // LocalBroadcastManager delivers only to receivers registered in this app process.
            LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent);
        }

        @Override
        public int getMsgType() {
            return BROADCAST_TYPE;
        }
    }

    @com.didichuxing.foundation.spi.annotation.ServiceProvider(value = PushMessageHandler.class)
    public static class PassengerCancelHandler implements PushMessageHandler {

        @Override
        public void handle(@Nullable String message) throws Throwable {
            // Null or empty bodies are dropped before JSON parsing is attempted.
            if(StringUtils.isEmpty(message)) {
                return;
            }
            try {
                // When the oid key is missing, optString gives an empty value, which the next
                // check rejects without dispatching.
                String oid = new JSONObject(message).optString("oid");
                if(StringUtils.isEmpty(oid)) {
                    return;
                }
                CancelOrderRequest req = new CancelOrderRequest();
                req.orderId = oid;
                OrderFlowDispatcher.getInstance().dispatch(req);
            }catch (Exception e) {
                // Malformed JSON and dispatch exceptions are caught here and only logged, so this
                // handler does not throw for them.
                e.printStackTrace();
                AppLogger.getInstance().info("ps pasnger cancel err");
            }
        }

        @Override
        public int getMsgType() {
            return CANCEL_TYPE;
        }
    }

    @com.didichuxing.foundation.spi.annotation.ServiceProvider(value = PushMessageHandler.class)
    public static class ConfigPushHandler implements PushMessageHandler {
        @Override
        public void handle(@Nullable String message) throws Throwable {
            // The message body is never read; any config push reloads the whole store.
            DriverConfigStore.getInstance().reload();
        }

        @Override
        public int getMsgType() {
            return CONFIG_TYPE;
        }

    }

}
