package com.didi.sdk.business.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didichuxing.foundation.service.annotation.ServiceInterface;

/**
 * The driver's online state (listening for orders or not), kept by the service the app registers.
 */
@ServiceInterface
public interface OnlineStateServiceProvider {

    boolean isOnline();

    void addListener(OnlineStateListener listener);

    void removeListener(OnlineStateListener listener);

    /** Sets the online state (true: online). */
    void updateState(boolean online);

    void updateOnlineStatus(SetOnlineStatusResponse response);

    /** The current online state, from the registered service. */
    static boolean getOnlineState() {
        return OnlineStateService.getInstance().isOnline();
    }

    interface OnlineStateListener {
        void onStartOff(boolean triggeredBySetOnline, @Nullable Bundle extras);

        void onEndOff(boolean triggeredBySetOnline, @Nullable Bundle extras);
    }

    /** The server's answer to a change of the online state. */
    class SetOnlineStatusResponse extends BaseNetResponse {
        /** 1: online. */
        public int status;
    }
}
