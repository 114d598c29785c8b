/*
 * Turns each chunk into a short clip file in the cache directory and plays it on one MediaPlayer.
 * The first play() starts a PlayerController thread whose handler gets message 0. Raw PCM arrives
 * through playPcm, which adds a WAV header; encoded audio arrives through decodeAndPlay. Play,
 * pause, stop and clip starts share one lock, and stop ends the thread, releases the player and
 * deletes the last clip.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Plays an AudioSource with a MediaPlayer, one chunk at a time as a clip in a temp file: 16 kHz
 * mono 16-bit PCM goes into a WAV file, other audio as it is. A PlayerController thread takes the
 * chunks (ControllerHandler); the clip's completion asks for the next. The MediaPlayer is made on
 * the caller's thread, whose looper hears its completion and errors.
 */
public class PcmPlayer extends BasePlayer {
    /**
     * With mono 16-bit samples, this gives the header's byte rate of 32000 per second and a block
     * align of 2.
     */
    private static final int SAMPLE_RATE = 16000;

    volatile boolean mediaPlaying;
    File tempFile;
    int playPosition;
    boolean waitNotified;
    int lastAbsTimeMs;
    private final File dir;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private PlayerController controller;
    /**
     * Volatile because the controller thread sets it in onLooperPrepared while other threads read
     * it in postMessage.
     */
    private volatile Handler handler;

    public PcmPlayer(Context context, AudioSource source, PlayerConfig config, PlayerCallback callback) {
        this.source = source;
        this.config = config;
        this.callback = callback;
        dir = context.getCacheDir();
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnErrorListener(new ErrorListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
    }

    /**
     * Messages posted before the controller's looper is ready, or after stop, are dropped rather
     * than queued.
     */
    final void postMessage(int what) {
        Handler handler = this.handler;
        if (!stopped && handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    @Override
    public synchronized void play() {
        if (!playing) {
            playing = true;
            controller = new PlayerController("PcmPlayerController");
            controller.start();
        } else if (paused) {
            paused = false;
            callback.onResume(this);
            if (mediaPlaying) {
                mediaPlayer.start();
            } else {
                postMessage(2);
            }
        }
    }

    @Override
    protected synchronized void setPaused(boolean paused) {
        this.paused = paused;
        // Only pausing notifies the callback. Clearing the pause here resumes nothing; resuming
        // goes through play().
        if (paused) {
            if (mediaPlaying) {
                mediaPlayer.pause();
            }
            callback.onPause(this);
        }
    }

    @Override
    protected synchronized void stop(boolean quitNow, boolean alertCallback) {
        // Repeated stops return here, so the callback hears onStop at most once and the
        // MediaPlayer is released only once.
        if (stopped) {
            return;
        }
        stopped = true;
        dataEnded = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (controller != null) {
            if (quitNow) {
                controller.quit();
            } else {
                controller.quitSafely();
            }
        }
        mediaPlaying = false;
        mediaPlayer.release();
        if (tempFile != null) {
            tempFile.delete();
        }
        notified = false;
        if (playing) {
            playing = false;
            if (alertCallback) {
                callback.onStop(this);
            }
        }
    }

    void playPcm(byte[] pcm) {
        // A 44-byte header precedes the samples. For 32000 bytes of PCM (one second), the RIFF
        // size is 36 + 32000 = 32036, the data size is 32000 and the buffer is 32044 bytes.
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        playClip(wav.array());
    }

    /** Audio in a format that MediaPlayer decodes. */
    static void decodeAndPlay(PcmPlayer player, byte[] data) {
        player.playClip(data);
    }

    private synchronized void playClip(byte[] clip) {
        if (stopped) {
            return;
        }
        try {
            tempFile = File.createTempFile("tts", ".clip", dir);
            try (OutputStream out = new FileOutputStream(tempFile)) {
                out.write(clip);
            }
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(config.getStreamType());
            mediaPlayer.setDataSource(tempFile.getPath());
            // prepare() is synchronous, so the calling thread blocks until the file has been read.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlaying = true;
            // stop clears notified, so onStart fires once per start-to-stop run.
            if (!notified) {
                notified = true;
                callback.onStart(this);
            }
            // The reported length is the whole clip, so PCM chunks also count their 44 header
            // bytes.
            callback.onWrite(this, clip, clip.length);
        } catch (IOException e) {
            SpeechLogger.logE("clip not played: " + e);
            // Quits the controller safely and tells the callback onStop if playback had started.
            stop(false, true);
        }
    }

    class PlayerController extends HandlerThread {
        final PcmPlayer player = PcmPlayer.this;

        PlayerController(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            // Runs on the new thread before its loop starts, so the handler is bound to that
            // looper and message 0 is the first message it handles.
            player.handler = new ControllerHandler(this, getLooper());
            player.postMessage(0);
        }
    }
}
