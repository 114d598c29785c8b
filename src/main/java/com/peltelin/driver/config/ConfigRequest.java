package com.peltelin.driver.config;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the driver's config, sending the version the app has. A newer config is
 * kept in DriverConfigStore before the callback hears of it (as JSON text); an answer without
 * data means the app's config is current.
 */
public class ConfigRequest {
    static final String PATH = "config";

    public void send(NetCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("config_version", DriverConfigStore.getInstance().getConfigVersion());
        NetRequestManager.getInstance().sendRequest(PATH, params, ConfigResponse.class,
                new NetRequestCallback<ConfigResponse>() {
                    @Override
                    public void onReceiveResponse(String id, ConfigResponse response) {
                        String data = response.data == null ? null : response.data.toString();
                        if (data != null) {
                            DriverConfigStore.getInstance().update(data);
                        }
                        callback.onSuccess(data, response);
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse response) {
                        callback.onFailure(null, response.errmsg);
                    }
                });
    }

    static class ConfigResponse extends BaseNetResponse {
        JsonObject data;
    }
}
