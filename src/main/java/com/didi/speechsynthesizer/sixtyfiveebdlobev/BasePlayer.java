package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioSource;

/**
 * A player of an AudioSource. It tells its callback when it starts, pauses (or waits for data),
 * resumes, writes and stops.
 */
public abstract class BasePlayer {
    AudioSource source;
    PlayerConfig config;
    PlayerCallback callback;
    volatile boolean playing;
    volatile boolean pendingStop;
    volatile boolean paused;
    volatile boolean stopped;
    volatile boolean dataEnded;
    /** onStart was told. */
    volatile boolean notified;

    /** Starts, or resumes after a pause. */
    public abstract void play();

    protected abstract void setPaused(boolean paused);

    protected abstract void stop(boolean quitNow, boolean alertCallback);

    /** Stops at once without telling the callback. */
    public void stop() {
        stop(true, false);
    }
}
