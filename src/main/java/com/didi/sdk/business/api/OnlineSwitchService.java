/*
 * Asks the server for the opposite of the current online state. It then hands the server's reply
 * to OnlineStateService, or shows the error message as a toast.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

import java.util.Collections;

/**
 * Takes the driver online or offline through the server.
 */
public class OnlineSwitchService {
    private static final OnlineSwitchService INSTANCE = new OnlineSwitchService();

    public static OnlineSwitchService getInstance() {
        return INSTANCE;
    }

    /** Asks the server for the other state; its answer becomes the online state, a refusal a toast. */
    public void toggleOnlineState() {
        // When online, this sends the path "offline"; when offline, it sends "online". The state
        // is read only once, when the request is sent.
        String path = OnlineStateService.getInstance().isOnline() ? "offline" : "online";
        NetRequestManager.getInstance().sendRequest(path, Collections.emptyMap(),
                OnlineStateServiceProvider.SetOnlineStatusResponse.class,
                new NetRequestCallback<OnlineStateServiceProvider.SetOnlineStatusResponse>() {
                    @Override
                    public void onReceiveResponse(String id, OnlineStateServiceProvider.SetOnlineStatusResponse response) {
                        // A null reply changes nothing; applying the new state is left to the
                        // provider's updateOnlineStatus.
                        if (response != null) {
                            OnlineStateService.getInstance().updateOnlineStatus(response);
                        }
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse response) {
                        // The toast text is the error response's errmsg field.
                        ToastService.getInstance().showToast(response.errmsg);
                    }
                });
    }
}
