/*
 * Handles the end of one MediaPlayer clip: clears the player's mediaPlaying flag and deletes its
 * temporary file if one exists, then either stops the player or asks for the next chunk.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final PcmPlayer player;

    CompletionListener(PcmPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.mediaPlaying = false;
        if (player.tempFile != null && player.tempFile.exists()) {
            player.tempFile.delete();
            SpeechLogger.logV(player.tempFile.getName() + " deleted");
        }
        // When the source has ended, the player stops and callbacks fire. Otherwise code 2 is
        // requested, which ControllerHandler treats as "take and play the next chunk".
        if (player.source.isEnded()) {
            player.stop(false, true);
            SpeechLogger.logD("player stopped");
        } else {
            player.postMessage(2);
        }
    }
}
