package com.peltelin.driver.gsui.audiorecorder.module;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig;
import com.didi.sdk.util.UiThreadHandler;
import com.peltelin.driver.config.PollConfig;
import com.peltelin.driver.gsui.audiorecorder.utils.AudioUtils;

/**
 * Waits for the recording config: the driver config's "audio_record", which the app's config
 * polling brings from the server. It reads the stored config now and again at each poll interval
 * until that holds one, which is parsed off the main thread (the default config when it can't be
 * parsed) and handed to the listener on the main thread.
 */
public class InitModule {
    public static final String CONFIG_KEY = "audio_record";

    @Nullable
    private volatile AudioRecordConfig config;

    public void init(@NonNull ConfigReadyListener listener) {
        config = null;
        read(listener);
    }

    private void read(ConfigReadyListener listener) {
        DriverInfoServiceProvider.ConfigProvider provider = DriverInfoService.getInstance().getConfigProvider();
        provider.reload();
        String json = provider.getString(CONFIG_KEY);
        if (TextUtils.isEmpty(json)) {
            UiThreadHandler.postDelayed(() -> read(listener), PollConfig.getInstance().getPollInterval());
            return;
        }
        AudioUtils.execute(() -> {
            AudioRecordConfig parsed = AudioRecordConfig.fromJson(json);
            AudioRecordConfig ready = parsed == null ? AudioRecordConfig.createDefault() : parsed;
            UiThreadHandler.post(() -> {
                config = ready;
                listener.onConfigReady(ready);
            });
        });
    }

    /** The config, once it is ready. */
    @Nullable
    public AudioRecordConfig getConfig() {
        return config;
    }

    public interface ConfigReadyListener {
        void onConfigReady(@NonNull AudioRecordConfig config);
    }
}
