/*
 * Logs a MediaPlayer error and calls the player's play() again.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final PcmPlayer player;

    ErrorListener(PcmPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        SpeechLogger.logE("mediaPaly  is error==" + what);
        player.play();
        return false;
    }
}
