/*
 * Ends a PcmDataPlayer session when its AudioTrack reaches the notification marker; periodic
 * notifications only log while data has not ended.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import android.media.AudioTrack;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlaybackPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    final PcmDataPlayer player;

    PlaybackPositionListener(PcmDataPlayer player) {
        this.player = player;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (this.player.dataEnded) {
            return;
        }
        SpeechLogger.logV("keep running");

    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        // Setting dataEnded first makes any later message 2 write only the final zeros instead of
        // reading the source.
        player.dataEnded = true;
        player.stop(false, true);
        SpeechLogger.logD("player stopped");
    }
}
