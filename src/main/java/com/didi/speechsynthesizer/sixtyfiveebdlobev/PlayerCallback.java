package com.didi.speechsynthesizer.sixtyfiveebdlobev;

public interface PlayerCallback {
    void onStart(BasePlayer player);

    void onStop(BasePlayer player);

    void onPause(BasePlayer player);

    void onResume(BasePlayer player);

    /** {@code written} of {@code data}'s bytes went to the audio output. */
    void onWrite(BasePlayer player, byte[] data, int written);
}
