package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

/**
 * Speech playback, by the service the app registers.
 */
@ServiceInterface
public interface TTServiceProvider {

    /** Queues the voice data (the text to speak, UTF-8) for playing; returns the task's id. */
    int playTts(byte[] voiceData, int priority, Listener listener, String msgId, @Nullable String extInfo);

    void cancel(int taskId);

    /** Told how a task goes. */
    interface Listener {
        void onStart(int taskId);

        /** The task was spoken to its end. */
        void onComplete(int taskId);

        /** The task could not be spoken: the synthesizer's error code. */
        void onError(int taskId, int errorCode);
    }
}
