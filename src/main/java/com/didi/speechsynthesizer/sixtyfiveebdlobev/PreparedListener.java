/*
 * When MediaPlayer finishes preparing, the player's playPosition is reset to zero.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PcmPlayer player;

    PreparedListener(PcmPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.playPosition = 0;
    }
}
