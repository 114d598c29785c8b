package com.peltelin.driver.config;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;

/**
 * Asks for the driver's config now and then again each poll interval (PollConfig) after the last
 * answer; one request at a time.
 */
public final class ConfigPoller {
    private static final ConfigPoller INSTANCE = new ConfigPoller();

    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable pollRunnable = this::poll;
    private boolean requesting;

    private ConfigPoller() {
    }

    public static ConfigPoller getInstance() {
        return INSTANCE;
    }

    /** Polls now, and from then on at the poll interval. */
    public void start() {
        requesting = false;
        handler.removeCallbacks(pollRunnable);
        handler.post(pollRunnable);
    }

    private void poll() {
        if (requesting) {
            return;
        }
        requesting = true;
        PollCallback<String> task = new PollTask(this);
        new ConfigRequest().send(new NetCallback<String>() {
            @Override
            public void onSuccess(String data, BaseNetResponse baseResp) {
                task.onSuccess(data, baseResp);
                task.onComplete();
            }

            @Override
            public void onFailure(String data, String errMsg) {
                task.onFailure(data, errMsg);
                task.onComplete();
            }
        });
    }

    void finishRequest() {
        requesting = false;
    }

    /**
     * One poll's callback; onComplete runs after either outcome.
     */
    abstract class PollCallback<T> implements NetCallback<T> {
        protected abstract void onComplete();

        @Override
        public void onSuccess(T data, BaseNetResponse baseResp) {
        }

        @Override
        public void onFailure(T data, String errMsg) {
        }
    }
}
