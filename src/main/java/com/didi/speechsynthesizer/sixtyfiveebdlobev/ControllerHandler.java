/*
 * Runs the message loop that feeds PcmPlayer from its AudioSource. Message 0 polls the source:
 * with data it requests message 2, once the source has ended it stops the player, and otherwise it
 * sleeps 20 ms and posts 0 again. Message 2 takes one chunk and plays it through either
 * decodeAndPlay or playPcm, picked from the "aue" config parameter. The player's waitNotified flag
 * pairs each onPause sent while waiting with a single onResume when data comes back.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class ControllerHandler extends Handler {
    final PcmPlayer.PlayerController controller;

    ControllerHandler(PcmPlayer.PlayerController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (this.controller.player.source.hasData()) {
                    if (!this.controller.player.stopped && !this.controller.player.paused) {
                        // onResume is sent only after an onPause from the waiting branch below, so
                        // the two callbacks stay paired.
                        if (this.controller.player.waitNotified) {
                            this.controller.player.callback.onResume(this.controller.player);
                            this.controller.player.waitNotified = false;
                        }

                        this.controller.player.postMessage(2);
                    }
                } else if (this.controller.player.source.isEnded()) {
                    SpeechLogger.logD("no more data");
                    if (!this.controller.player.notified && this.controller.player.playing) {
                        this.controller.player.stop(true, true);
                    }
                } else {
                    // A 20 ms sleep between polls keeps the loop to about 50 checks per second
                    // while the source is still producing.
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        SpeechLogger.logD("cancel wait package");
                    }

                    // onPause is sent at most once per wait, and only once notified is set.
                    // waitNotified suppresses it on later polls of the same wait.
                    if (this.controller.player.notified && !this.controller.player.waitNotified) {
                        this.controller.player.waitNotified = true;
                        this.controller.player.callback.onPause(this.controller.player);
                    }

                    SpeechLogger.logV("wait for new data...");

                    this.controller.player.postMessage(0);
                }
                break;
            case 2:
                // While paused, message 2 is consumed without posting anything, so the loop halts
                // until some other call posts a message.
                if (!this.controller.player.paused) {
                    if (!this.controller.player.source.hasData()) {
                        this.controller.player.postMessage(0);
                    } else {
                        AudioChunk chunk = this.controller.player.source.nextChunk();
                        this.controller.player.lastAbsTimeMs = Math.abs(chunk.timeMs);
                        byte[] data = chunk.data;
                        if (this.controller.player.source.isEnded()) {
                            SpeechLogger.logD("all data enqueued");
                            // An empty final chunk means nothing is left, so the player stops
                            // here. A non-empty final chunk is still played below.
                            if (data.length == 0) {
                                this.controller.player.stop(false, true);
                            }
                        }

                        if (data.length > 0) {
                            // Chunks go to decodeAndPlay when the "aue" parameter equals "3" and
                            // to playPcm otherwise.
                            if(this.controller.player.config.getParams().get("aue").equals("3") ){
                                PcmPlayer.decodeAndPlay(this.controller.player, data);
                            }else{
                                this.controller.player.playPcm(data);
                            }
                            SpeechLogger.logD("player playing");
                        }
                    }
                }
        }

        super.handleMessage(msg);
    }
}
