/*
 * Streams 16-bit mono PCM at 16000 Hz from an AudioSource into a streaming AudioTrack on its own
 * HandlerThread. play() either resumes a running session or builds a new track and thread. When
 * the thread's looper is ready, it creates a PlayHandler and posts message 2. PlayHandler then
 * writes one chunk per message and re-posts, and at the end of the source it sets a notification
 * marker. When the marker is reached, PlaybackPositionListener calls stop, which quits the thread
 * and releases the track. Because the track is touched from both the caller thread and the play
 * thread, every pause, play, marker and release goes through the lock monitor.
 */
package com.didi.speechsynthesizer.sixtyfiveebdlobev;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class PcmDataPlayer extends BasePlayer {
    private PlayThread playThread;
    private Handler handler;
    /**
     * Bytes still to be written: either the tail of a short write or a chunk held back while
     * paused. PlayHandler writes it before taking anything new from the source.
     */
    byte[] pendingData;
    AudioTrack track;
    private int sampleRate = 16000;
    int bufferSize;
    /**
     * Counts the source bytes written in this session. At the end of the source it becomes the
     * marker position.
     */
    int totalBytes = 0;
    /**
     * timeMs of the last chunk taken from the source.
     */
    int lastTimeMs = 0;
    private int lastAbsTimeMs = 0;
    /**
     * An empty array used only as a monitor for track access shared with the play thread.
     */
    byte[] lock = new byte[0];

    public PcmDataPlayer(AudioSource source, PlayerConfig config, PlayerCallback callback) {
        this.source = source;
        this.config = config;
        this.callback = callback;
        // The channel config matches the track built in createAudioTrack. A
        // result of zero or less makes createAudioTrack throw.
        bufferSize = AudioTrack.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        SpeechLogger.logD("min buffer size = " + bufferSize);
        SpeechLogger.logV("buffer size = " + bufferSize);

    }

    @Override
    @SuppressLint({"NewApi"})
    public void play() {
        // Resume path: the thread already exists, so restart the track and re-arm the write loop.
        // totalBytes keeps counting, since the end marker is a position in all that was written.
        if (this.playing && !this.pendingStop) {
            this.callback.onResume(this);
            this.paused = false;
            this.startPlayback();
            this.sendDataMessage();
        } else {
            this.prepareTrack();
            this.playThread = new PlayThread("AudioTrackPlayThread");
            // The looper thread also raises its process priority in onLooperPrepared.
            this.playThread.setPriority(Thread.MAX_PRIORITY);
            // The flags are set before the thread starts, so its first data message is not
            // dropped as if still stopped.
            this.playing = true;
            this.stopped = false;
            this.dataEnded = false;
            this.pendingStop = false;
            this.playThread.start();
        }
    }

    final void sendDataMessage() {
        if (!this.stopped) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Builds the track and attaches the listener whose onMarkerReached ends the session.
     */
    private void prepareTrack() {
        Log.d("PcmDataPlayer", "   streamType : " + config.getStreamType());
        this.createAudioTrack();

        this.track.setPlaybackPositionUpdateListener(new PlaybackPositionListener(this));
    }

    /**
     * onPause fires only after the track has actually been paused. With no track, or a track that
     * is not initialized, the method returns before the callback. The track is paused whichever
     * value is passed; resuming goes through play().
     */
    @Override
    protected void setPaused(boolean paused) {
        synchronized (this.lock) {
            this.paused = paused;
            if (this.track != null && this.track.getState() == AudioTrack.STATE_INITIALIZED) {
                this.track.pause();
            } else {
                return;
            }
        }

        if (paused) {
            this.callback.onPause(this);
        }

    }

    @Override
    @SuppressLint({"NewApi"})
    protected void stop(boolean quitNow, boolean alertCallback) {
        SpeechLogger.logD("player will stop");
        if (this.stopped) {
            SpeechLogger.logD("player has stopped, return");
        } else {
            // Setting stopped first makes sendDataMessage a no-op, so nothing new is queued while
            // shutting down. A second call returns at the check above.
            this.stopped = true;
            this.dataEnded = true;

            // Pending messages are dropped and the thread joined before the track is released, so
            // no write runs against a released track. Exceptions here are ignored so the release
            // still happens. The handler is null until the thread's looper is prepared.
            try {
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages(null);
                }
                this.playThread.quit();
                SpeechLogger.logD("audioPlayThread quit");
                this.playThread.join();
            } catch (Exception e) {
            }

            SpeechLogger.logD("audioPlayThread joined");
            synchronized (this.lock) {
                if (this.track != null && this.track.getState() == AudioTrack.STATE_INITIALIZED) {
                    // Output is muted and 20 ms pass before the pause and flush, so those steps
                    // act on silent output.
                    this.track.setStereoVolume(0.0F, 0.0F);

                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                    }

                    this.track.pause();
                    this.track.flush();

                    this.track.release();
                    this.track=null;
                }
            }

            // Clearing notified lets the next session send onStart again.
            this.notified = false;
            SpeechLogger.logD("track released");
            // onStop fires only when a session was actually playing, and only if the caller asked
            // for callbacks.
            if (this.playing) {
                this.playing = false;
                if (alertCallback) {
                    this.callback.onStop(this);
                }
            }

            // Clearing the thread and handler makes the next play() take the fresh-start branch.
            this.playThread = null;
            this.handler = null;
            System.gc();

        }
    }

    /**
     * onStart fires once per session, on the first chunk or the resume that calls this method.
     */
    final void startPlayback() {
        if (!this.notified) {
            this.notified = true;
            this.callback.onStart(this);
        }
        synchronized (this.lock) {
            // play() is skipped on an unusable or already playing track.
            if (this.track != null && this.track.getState() == AudioTrack.STATE_INITIALIZED && this.track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                this.track.play();
                SpeechLogger.logD(" mAudioTrack.play()---");
            }

        }
    }

    public void createAudioTrack() throws IllegalStateException {
        if(bufferSize <= 0) {
            throw new IllegalStateException("AudioTrack is not available " + bufferSize);
        } else {
            // From Android M the track is built from attributes that still carry the configured
            // legacy stream type; older versions use the stream-type constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                track = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setLegacyStreamType(this.config.getStreamType())
                                .build())
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(sampleRate)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                .build())
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setBufferSizeInBytes(bufferSize)
                        .build();
            } else {
                track = new AudioTrack(this.config.getStreamType(), sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            }

        }
    }

    class PlayThread extends HandlerThread {
        final PcmDataPlayer player;

        public PlayThread(String name) {
            super(name);
            this.player = PcmDataPlayer.this;
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // The audio priority lets the writes keep pace with the track.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
            // The handler exists only from this point, so sendDataMessage before now does nothing.
            // The send below starts the write loop.
            this.player.handler = new PlayHandler(this, this.getLooper());
            this.player.sendDataMessage();
        }
    }
}
