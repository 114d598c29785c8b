/*
 * Performs the write loop of PcmDataPlayer on its play thread. Each message 2 does one step and,
 * in most branches, posts the next step. Leftover bytes are written first; otherwise the handler
 * polls the source, takes and writes a chunk, or, once the source has ended, arranges for the
 * track to reach a marker that stops the player. writeChunk keeps any part the track did not
 * accept in pendingData for the next step.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayHandler extends Handler {
    final PcmDataPlayer.PlayThread thread;

    PlayHandler(PcmDataPlayer.PlayThread thread, Looper looper) {
        super(looper);
        this.thread = thread;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void handleMessage(Message msg) {
        if (msg.what == 2 && !this.thread.player.paused) {
            if (this.thread.player.pendingData != null) {
                // A copy is written, so writeChunk can replace or keep pendingData without sharing
                // the array being written.
                this.writeChunk(this.thread.player.pendingData.clone());
            } else {
                Exception error;
                // After the end is marked, a buffer of zeros pushes the last samples through the
                // track, and all queued messages are cleared. Nothing is posted afterwards, so the
                // loop ends here.
                if (this.thread.player.dataEnded && this.thread.player.track != null) {
                    SpeechLogger.logV("write empty: " + this.thread.player.bufferSize);

                    try {
                        this.thread.player.track.write(new byte[this.thread.player.bufferSize], 0, this.thread.player.bufferSize);
                    } catch (Exception e) {
                    }

                    this.removeCallbacksAndMessages(null);
                } else if (this.thread.player.source.isEnded()) {
                    SpeechLogger.logD("no more data, will stop");
                    this.thread.player.dataEnded = true;

                    try {
                        if (this.thread.player.totalBytes == 0) {
                            this.writeSilence();
                        } else {
                            synchronized(this.thread.player.lock) {
                                if (this.thread.player.track != null) {
                                    this.thread.player.track.setNotificationMarkerPosition(this.thread.player.totalBytes / 2);
                                }
                            }
                        }
                    } catch (Exception e) {
                        error = e;
                    }
                } else if (!this.thread.player.source.hasData()) {
                    // With no data yet, the handler waits 20 ms and posts itself again.
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        SpeechLogger.logD("cancel wait package");
                    }

                    this.thread.player.sendDataMessage();
                } else if (!this.thread.player.paused) {
                    try {
                        // Starting playback before the first write also sends onStart once per
                        // session.
                        this.thread.player.startPlayback();
                        AudioChunk chunk = this.thread.player.source.nextChunk();
                        this.thread.player.totalBytes += chunk.data.length;
                        this.thread.player.lastTimeMs = chunk.timeMs;
                        this.writeChunk(chunk.data);
                    } catch (Exception e) {
                        error = e;
                    }
                }
            }
        }

    }

    private void writeChunk(byte[] data) {
        // A paused track keeps the whole chunk in pendingData, and it is written on the next
        // message 2 after resuming.
        if (this.thread.player.paused) {
            this.thread.player.pendingData = data;
            SpeechLogger.logE("track paused");
        } else {

            try {
                int ret = this.thread.player.track.write(data, 0, data.length);
                SpeechLogger.logD("audioTrackManager--==" + data.length + "the write data==" + ret + "==play==" + this.thread.player.track.getPlaybackHeadPosition());
                // onWrite receives the raw result of write, including negative error codes.
                this.thread.player.callback.onWrite(this.thread.player, data, ret);
                // A short write keeps the remainder. For example, with 4096 bytes and ret 3000,
                // pendingData becomes the 1096 bytes from offset 3000. A negative ret is treated
                // as 0, so the whole chunk is kept.
                if (ret < data.length) {
                    if (ret < 0) {
                        SpeechLogger.logW("track.write ret < 0(" + ret);
                        ret = 0;
                    }

                    this.thread.player.pendingData = new byte[data.length - ret];
                    System.arraycopy(data, ret, this.thread.player.pendingData, 0, data.length - ret);
                    SpeechLogger.logE("not write all, remain: " + this.thread.player.pendingData.length);
                } else {
                    this.thread.player.pendingData = null;
                }

                SpeechLogger.logD("onNewDataArrive-----==" + data.length);
                // The next step is posted only after a successful write; if write throws, nothing
                // is posted.
                this.thread.player.sendDataMessage();
            } catch (Exception e) {
            }

        }
    }

    /**
     * Starts the track, sets a marker at frame 1 and writes one buffer of zeros, so
     * onMarkerReached fires even when the source produced no audio.
     */
    private void writeSilence() {
        synchronized(this.thread.player.lock) {
            if (this.thread.player.track != null) {
                this.thread.player.track.play();
                this.thread.player.track.setNotificationMarkerPosition(1);
                this.thread.player.track.write(new byte[this.thread.player.bufferSize], 0, this.thread.player.bufferSize);
            }

        }
    }
}
