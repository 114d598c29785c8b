/*
 * Adapts a network response to an optional refresh callback. Success and failure are each
 * forwarded with no arguments, so the response data and error message never reach the callback.
 */
package com.peltelin.driver.config;

import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;

class DriverSessionCallback implements NetCallback<String> {

    final DriverSessionService.DriverSessionListener owner;
    final DriverInfoServiceProvider.ConfigProvider.RefreshCallback listener;

    DriverSessionCallback(DriverSessionService.DriverSessionListener owner,
            DriverInfoServiceProvider.ConfigProvider.RefreshCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String data, BaseNetResponse baseResp) {
        // The callback may be null, as when a login-triggered refresh passes none; the result is
        // then dropped.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure(String data, String errMsg) {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
