package com.peltelin.driver.gsui.audiorecorder;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.RecordLifecycle;
import com.didi.sdk.business.api.RecordServiceProvider;
import com.didi.sdk.business.api.serving.state.ServingProvider;
import com.didi.sdk.business.broadorder.BroadOrderManager;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.peltelin.driver.gsui.audiorecorder.model.RecordSession;
import com.peltelin.driver.gsui.audiorecorder.module.ForegroundModule;
import com.peltelin.driver.gsui.audiorecorder.module.InitModule;
import com.peltelin.driver.gsui.base.AppContext;
import com.peltelin.driver.util.StatTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-trip audio recorder, the app's RecordServiceProvider. The Application inits it; once the
 * recording config comes from the server (InitModule, then RecordInitListener) it records while
 * the app is in the foreground (RecordController), pauses for phone calls (CallStateReceiver) and
 * cuts its segment at each order-state change, uploading the finished ones (RecordSession).
 */
@ServiceProvider(RecordServiceProvider.class)
public class AudioRecorder implements RecordServiceProvider {
    final ConfigState configState = new ConfigState();
    final LifecycleHelper lifecycleHelper = new LifecycleHelper();
    final Recorder recorder = new Recorder();
    final RecordController recordController = new RecordController();
    /** Run, then dropped, once the config is ready. */
    final Collection<InitDoneListener> initDoneListeners = new ArrayList<>();

    private final InitModule initModule = new InitModule();
    private final RecordSession session = new RecordSession();
    private final List<LifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    private final List<IntCallback> intCallbacks = new CopyOnWriteArrayList<>();

    /** Tells the lifecycle listeners. */
    private final RecordLifecycle.Callback lifecycleCallback = new RecordLifecycle.Callback() {
        @Override
        public void onStart() {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onStart();
            }
        }

        @Override
        public void onPause() {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onPause();
            }
        }

        @Override
        public void onResume() {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onResume();
            }
        }

        @Override
        public void onStop() {
            for (LifecycleListener listener : lifecycleListeners) {
                listener.onStop();
            }
        }
    };

    private final LifecycleHandler lifecycleHandler = new LifecycleHandler(lifecycleCallback) {
        @Override
        public void onStart() {
            if (getConfig() == null) {
                initDoneListeners.add(new AudioRecorderInitDoneListener(AudioRecorder.this));
            } else {
                recorder.start();
            }
            callback.onStart();
        }

        @Override
        public void onStop() {
            recordController.stopRecord();
            callback.onStop();
        }

        @Override
        public void onPause() {
            session.pause();
            callback.onPause();
        }

        @Override
        public void onResume() {
            session.resume();
            callback.onResume();
        }

        @Override
        public boolean isActive() {
            return session.isActive();
        }

        @Override
        public boolean isPaused() {
            return session.isPaused();
        }
    };

    private final StateListener stateListener = new StateListener() {
        @Override
        public void onStart() {
            lifecycleHandler.onStart();
        }

        @Override
        public void onCancel() {
            lifecycleHandler.onStop();
        }

        @Override
        public void onStop() {
            lifecycleHandler.onStop();
        }

        @Override
        public boolean isRecording() {
            return AudioRecorder.this.isRecording();
        }

        @Override
        public void addLifecycleListener(LifecycleListener observer) {
            lifecycleListeners.add(observer);
        }

        @Override
        public void removeLifecycleListener(LifecycleListener obj) {
            lifecycleListeners.remove(obj);
        }

        @Override
        public void addIntCallback(IntCallback callback) {
            intCallbacks.add(callback);
        }

        @Override
        public void removeIntCallback(IntCallback callback) {
            intCallbacks.remove(callback);
        }
    };

    /** Tracks each event and tells its code to the int callbacks. */
    private final EventReporter eventReporter = new EventReporter() {
        @Override
        public void report(int code) {
            report(code, null, null, null);
        }

        @Override
        public void report(int code, String message) {
            report(code, message, null, null);
        }

        @Override
        public void report(int code, String message, @Nullable String extra) {
            report(code, message, extra, null);
        }

        @Override
        public void report(int code, String message, @Nullable String extra, @Nullable String extraDetail) {
            StatTracker.track(code, message, extra, extraDetail);
            for (IntCallback callback : intCallbacks) {
                callback.onValue(code);
            }
        }
    };

    /** Made by the service loader; everyone else uses getInstance. */
    public AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return Holder.INSTANCE;
    }

    /** Sets the recorder up once the recording config has come. */
    public void init() {
        initModule.init(new RecordInitListener(this));
    }

    @Override
    public boolean isRecording() {
        return session.isActive() && !session.isPaused();
    }

    public void pauseForCall() {
        lifecycleHandler.onPause();
    }

    public void resumeAfterCall() {
        lifecycleHandler.onResume();
    }

    public boolean isCalling() {
        return CallStateReceiver.isCalling();
    }

    public RecordSession getSession() {
        return session;
    }

    /** How long recording goes on once the app is in the background. */
    public long getStopDelay() {
        return (long) AudioRecordConfig.THIRTY_MINUTES_IN_SECONDS * AudioRecordConfig.MILLIS_PER_SECOND;
    }

    @Override
    public void release() {
        recordController.stopRecord();
    }

    /** The order the driver serves. */
    @Nullable
    @Override
    public ServingProvider getServingProvider() {
        return BroadOrderManager.getInstance().getCurrentOrder();
    }

    @Nullable
    @Override
    public AudioRecordConfig getConfig() {
        return initModule.getConfig();
    }

    @NonNull
    @Override
    public StateListener getStateListener() {
        return stateListener;
    }

    @NonNull
    @Override
    public LifecycleHandler getLifecycleHandler() {
        return lifecycleHandler;
    }

    @NonNull
    @Override
    public EventReporter getEventReporter() {
        return eventReporter;
    }

    /** The app shows no floating recording window. */
    @Override
    public ActivityCallback getActivityCallback() {
        return null;
    }

    @Override
    public void setProviderCallback(@Nullable ProviderCallback callback) {
        if (callback == null) {
            return;
        }
        if (getConfig() == null) {
            initDoneListeners.add(callback::onProviderReady);
        } else {
            callback.onProviderReady(this);
        }
    }

    public interface InitDoneListener {
        void onInitDone(AudioRecorder audioRecorder);
    }

    /** The state a config starts from: not recording, no call pausing it. */
    final class ConfigState {
        void reset() {
            recordController.stopRecord();
            CallStateReceiver.init();
        }
    }

    /** Registers the recorder on the app's activities. */
    final class LifecycleHelper {
        private final ForegroundModule foregroundModule = new ForegroundModule();

        void registerLifecycle() {
            ((Application) AppContext.getContext()).registerActivityLifecycleCallbacks(foregroundModule);
        }

        void registerForegroundListener() {
            foregroundModule.setListener(new ForegroundListener(AudioRecorder.this));
        }
    }

    /** Readies the session for the config, and starts recording as the app in the foreground would. */
    final class Recorder {
        void prepare() {
            session.prepare(getConfig());
        }

        void start() {
            recordController.startRecord();
            recordController.start(null, getStopDelay());
            if (!ForegroundModule.isForeground()) {
                recordController.stop(null);
            }
        }
    }

    private static final class Holder {
        static final AudioRecorder INSTANCE = (AudioRecorder) ServiceLoader.load(RecordServiceProvider.class).get();
    }
}
