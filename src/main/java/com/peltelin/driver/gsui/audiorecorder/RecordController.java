package com.peltelin.driver.gsui.audiorecorder;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.didi.sdk.audiorecorder.helper.recorder.RecordTimer;
import com.didi.sdk.audiorecorder.utils.LogUtil;
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig;
import com.didi.sdk.business.api.broadorder.model.OrderStatusView;
import com.didi.sdk.business.api.serving.state.ServingConstants;
import com.didi.sdk.util.UiThreadHandler;
import com.peltelin.driver.gsui.audiorecorder.model.RecordSession;
import com.peltelin.driver.gsui.audiorecorder.utils.AudioUtils;
import com.peltelin.driver.gsui.base.AppContext;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * When the recorder records. startRecord starts a new segment and stopRecord stops until the next
 * startRecord. In between the recording follows the app: stop (the app went to the background)
 * ends the segment after the stop delay unless start (back in the foreground) comes first, which
 * records again. It also stops when the order page opens, at a tick of the prolonged time while the
 * car is not working, and past the second prolonged time; an order-state change cuts the segment.
 */
public class RecordController {
    @Nullable
    OrderStatusView orderState;
    final Collection<RecordTimer.TimeTickListener> durationWatchers = new CopyOnWriteArrayList<>();

    private final StopCallback stopCallback = new StopCallback(this);
    private final RecordTimer timer = new RecordTimer(durationWatchers);
    private final Runnable autoStopTask = new AutoStopTask(stopCallback, this);
    private final Runnable backgroundStop = this::stopInBackground;
    /** Between startRecord and stopRecord. */
    private boolean started;
    private long stopDelay;
    @Nullable
    private Runnable stopDone;

    /**
     * 订单状态变更广播
     */
    private final BroadcastReceiver mOrderStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The order state is refreshed on every broadcast and stored on the controller, even when
            // it is null.
            orderState = AudioUtils.getOrderState();
            LogUtil.log("RecordController -> mOrderStateReceiver onReceive " + orderState);
            // With a null state nothing is uploaded or restarted.
            if (orderState != null) {
                RecordSession session = AudioRecorder.getInstance().getSession();
                // Only an active session is cut, and its pending audio is uploaded before recording
                // restarts.
                if (session.isActive()) {
                    session.uploadPending();
                    startRecord();
                }
            }
        }
    };

    /** Listens for order-state changes and for the order page. */
    void init() {
        AudioUtils.registerReceiver(mOrderStateReceiver,
                new IntentFilter(ServingConstants.Keys.Actions.ACTION_STATUS_CHANGED));
        ((Application) AppContext.getContext()).registerActivityLifecycleCallbacks(new OrderServingLifecycle(this));
    }

    /** Back in the foreground: drops a pending stop and records again if started. */
    void start(@Nullable Runnable done, long stopDelay) {
        this.stopDelay = stopDelay;
        UiThreadHandler.removeCallbacks(backgroundStop);
        if (started) {
            begin();
        }
        if (done != null) {
            done.run();
        }
    }

    /** In the background: ends the segment after the stop delay, then runs done. */
    void stop(@Nullable Runnable done) {
        stopDone = done;
        UiThreadHandler.removeCallbacks(backgroundStop);
        UiThreadHandler.postDelayed(backgroundStop, stopDelay);
    }

    private void stopInBackground() {
        LogUtil.log("RecordController -> stop in background.");
        end();
        if (stopDone != null) {
            stopDone.run();
        }
    }

    void startRecord() {
        started = true;
        end();
        begin();
    }

    void stopRecord() {
        started = false;
        UiThreadHandler.removeCallbacks(backgroundStop);
        end();
    }

    private void begin() {
        AudioRecorder recorder = AudioRecorder.getInstance();
        AudioRecordConfig config = recorder.getConfig();
        if (config == null || recorder.getSession().isActive() || recorder.isCalling()
                || !recorder.getSession().start()) {
            return;
        }
        durationWatchers.clear();
        durationWatchers.add(new DurationWatcher(stopCallback, this));
        timer.start(config.getProlongedRecordTimeMillis());
        if (config.getProlongedRecordTime2Millis() > 0) {
            UiThreadHandler.postDelayed(autoStopTask, config.getProlongedRecordTime2Millis());
        }
    }

    private void end() {
        timer.stop();
        UiThreadHandler.removeCallbacks(autoStopTask);
        AudioRecorder.getInstance().getSession().stop();
    }

    /** Stops the owner's recording, for its auto-stop task and duration watchers. */
    static final class StopCallback {
        final RecordController owner;

        StopCallback(RecordController owner) {
            this.owner = owner;
        }

        void stopRecord() {
            owner.stopRecord();
        }
    }
}
