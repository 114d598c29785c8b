/*
 * Passes speech playback and cancellation to the TTServiceProvider that ServiceLoader finds. The
 * instance and the lookup are created lazily, through the holder class, on the first getInstance
 * call.
 */
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Speech playback: the registered TTServiceProvider.
 */
public final class TTService implements TTServiceProvider {

    private final TTServiceProvider delegate;

    private TTService() {
        delegate = ServiceLoader.load(TTServiceProvider.class).get();
    }

    public static TTService getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public int playTts(byte[] voiceData, int priority, Listener listener, String msgId, @Nullable String extInfo) {
        // The voice data, priority, listener, message id and optional extra info reach the
        // provider unchanged, and its int result comes back as is.
        return delegate.playTts(voiceData, priority, listener, msgId, extInfo);
    }

    @Override
    public void cancel(int taskId) {
        delegate.cancel(taskId);
    }

    private static final class Holder {
        static final TTService INSTANCE = new TTService();
    }
}
