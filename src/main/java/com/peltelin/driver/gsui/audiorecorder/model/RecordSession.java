package com.peltelin.driver.gsui.audiorecorder.model;

import android.media.MediaRecorder;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig;
import com.didi.sdk.business.api.RequestEnvService;
import com.peltelin.driver.gsui.audiorecorder.utils.AudioUtils;
import com.peltelin.driver.gsui.base.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * The recording on disk, in segments under files/audio_record: the one being recorded (the
 * microphone through MediaRecorder) and the finished ones, which uploadPending sends to the
 * config's upload URL (a path without a scheme is on the app's server).
 */
public class RecordSession {
    static final String DIR = "audio_record";

    @Nullable
    private AudioRecordConfig config;
    @Nullable
    private MediaRecorder mediaRecorder;
    @Nullable
    private FileOutputStream output;
    private boolean paused;

    private static File dir() {
        return new File(AppContext.getContext().getFilesDir(), DIR);
    }

    /** Takes the config and drops the segments older than it keeps them. */
    public void prepare(AudioRecordConfig config) {
        this.config = config;
        File[] files = dir().listFiles();
        long oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(config.getAudioExpiredDay());
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].lastModified() < oldest) {
                files[i].delete();
            }
        }
    }

    /** A segment is being recorded (paused or not). */
    public boolean isActive() {
        return mediaRecorder != null;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Starts a new segment; false when the microphone can't be had. */
    public boolean start() {
        if (isActive()) {
            return true;
        }
        MediaRecorder recorder = new MediaRecorder();
        File file = null;
        try {
            File dir = dir();
            dir.mkdirs();
            file = File.createTempFile(System.currentTimeMillis() + "_", ".m4a", dir);
            output = new FileOutputStream(file);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            AudioUtils.log("RecordSession -> start failed: ", e.toString());
            recorder.release();
            close();
            if (file != null) {
                file.delete();
            }
            return false;
        }
        mediaRecorder = recorder;
        paused = false;
        return true;
    }

    /** Ends the segment being recorded. */
    public void stop() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            AudioUtils.log("RecordSession -> nothing recorded: ", e.toString());
        }
        mediaRecorder.release();
        mediaRecorder = null;
        paused = false;
        close();
    }

    public void pause() {
        if (mediaRecorder != null && !paused) {
            mediaRecorder.pause();
            paused = true;
        }
    }

    public void resume() {
        if (mediaRecorder != null && paused) {
            mediaRecorder.resume();
            paused = false;
        }
    }

    private void close() {
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException ignored) {
            // The segment is finished either way.
        }
        output = null;
    }

    /**
     * Ends the segment being recorded and uploads every finished one on the worker thread, each up
     * to the config's retries; an uploaded segment, or one with no audio, is deleted.
     */
    public void uploadPending() {
        stop();
        File[] files = dir().listFiles();
        String url = config == null ? null : config.getUploadUrl();
        if (files == null || url == null || url.isEmpty()) {
            return;
        }
        String target = url.contains("://") ? url : RequestEnvService.getInstance().getApiV1DriverUrl() + url;
        int tries = Math.max(1, config.getMaxUploadRetry());
        AudioUtils.execute(() -> {
            for (File file : files) {
                for (int i = 0; file.exists() && i < tries; i++) {
                    if (file.length() == 0 || upload(target, file)) {
                        file.delete();
                    }
                }
            }
        });
    }

    private static boolean upload(String url, File file) {
        HttpURLConnection connection = null;
        try {
            Uri uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("driver_id", DriverInfoService.getInstance().getDriverId())
                    .appendQueryParameter("name", file.getName()).build();
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "audio/mp4");
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                copy(in, out);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, answer);
            }
            JSONObject result = new JSONObject(answer.toString("UTF-8"));
            AudioUtils.log("RecordSession -> uploaded ", file.getName(), ": " + result);
            return result.optInt("errno", -1) == 0;
        } catch (IOException | JSONException e) {
            AudioUtils.log("RecordSession -> upload failed: ", e.toString());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
