package com.didi.sdk.audiorecorder.helper.recorder;

import android.os.SystemClock;

import com.didi.sdk.util.UiThreadHandler;

import java.util.Collection;

/**
 * While it runs, tells its listeners every period (on the main thread) how many seconds have been
 * recorded.
 */
public class RecordTimer {
    private final Collection<TimeTickListener> listeners;
    private final Runnable tick = this::tick;
    private long periodMillis;
    private long startedAt;

    public RecordTimer(Collection<TimeTickListener> listeners) {
        this.listeners = listeners;
    }

    /** Starts counting from now; a period of 0 or less never ticks. */
    public void start(long periodMillis) {
        stop();
        this.periodMillis = periodMillis;
        startedAt = SystemClock.elapsedRealtime();
        if (periodMillis > 0) {
            UiThreadHandler.postDelayed(tick, periodMillis);
        }
    }

    public void stop() {
        UiThreadHandler.removeCallbacks(tick);
    }

    private void tick() {
        UiThreadHandler.postDelayed(tick, periodMillis);
        int duration = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
        for (TimeTickListener listener : listeners) {
            listener.onTimeTick(duration);
        }
    }

    public interface TimeTickListener {
        /** @param duration the seconds recorded */
        void onTimeTick(int duration);
    }
}
