package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

/**
 * Speech playback, by the service the app registers.
 */
@ServiceInterface
public interface TTServiceProvider {

    /** Queues the voice data for playing; returns the task's id. */
    int playTts(byte[] voiceData, int priority, Listener listener, String msgId, @Nullable String extInfo);

    void cancel(int taskId);

    interface Listener {
    }
}
