package com.peltelin.driver.gsui.audiorecorder.utils;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.didi.sdk.audiorecorder.utils.LogUtil;
import com.didi.sdk.business.api.broadorder.model.OrderStatus;
import com.didi.sdk.business.api.broadorder.model.OrderStatusView;
import com.didi.sdk.business.api.serving.state.ServingProvider;
import com.peltelin.driver.gsui.audiorecorder.AudioRecorder;
import com.peltelin.driver.gsui.base.AppContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The recorder's helpers: its log, its receivers, the state of the order the driver serves, whether
 * it may use the microphone, and its worker thread.
 */
public final class AudioUtils {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "audio-record");
        thread.setDaemon(true);
        return thread;
    });

    private AudioUtils() {
    }

    public static void log(String... parts) {
        LogUtil.log(TextUtils.join("", parts));
    }

    /** Registers on the app context, for the system's broadcasts and the app's own. */
    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context context = AppContext.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** The state of the order the driver serves, or null when there is none. */
    @Nullable
    public static OrderStatusView getOrderState() {
        ServingProvider order = AudioRecorder.getInstance().getServingProvider();
        return order == null ? null : OrderStatus.of(order);
    }

    /** Whether the app may record from the microphone. */
    public static boolean isRecordingEnabled() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Runs the task on the recorder's worker thread, one task after another. */
    public static void execute(Runnable task) {
        WORKER.execute(task);
    }
}
