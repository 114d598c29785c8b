/*
 * Finishes recorder setup once configuration is available. It resets config state, registers the
 * lifecycle and foreground hooks and the call-state receiver, prepares the recorder, runs queued
 * init listeners, and starts recording when enabled.
 */
package com.peltelin.driver.gsui.audiorecorder;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig;
import com.peltelin.driver.gsui.audiorecorder.module.InitModule;
import com.peltelin.driver.gsui.audiorecorder.utils.AudioUtils;
import com.peltelin.driver.util.StatTracker;

import java.util.Iterator;

class RecordInitListener implements InitModule.ConfigReadyListener{
    final AudioRecorder audioRecorder;

    RecordInitListener(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    @Override
    public void onConfigReady(@NonNull AudioRecordConfig audioRecordConfig) {
        this.audioRecorder.configState.reset();
        this.audioRecorder.lifecycleHelper.registerLifecycle();
        this.audioRecorder.recorder.prepare();
        this.audioRecorder.recordController.init();
        this.audioRecorder.lifecycleHelper.registerForegroundListener();
        CallStateReceiver.registerPhoneStateReceiver();
        AudioUtils.log("AudioRecordHelper init succeed");
        // Queued listeners run only after prepare and controller init, so one that starts the
        // recorder, such as AudioRecorderInitDoneListener, acts on a prepared recorder.
        runPendingInitTasks();
        StatTracker.track(2, null);
        if (AudioUtils.isRecordingEnabled()) {
            this.audioRecorder.recorder.start();
        }
    }

    private void runPendingInitTasks() {
        Iterator<AudioRecorder.InitDoneListener> it = this.audioRecorder.initDoneListeners.iterator();
        while (it.hasNext()) {
            AudioRecorder.InitDoneListener initDoneListener = it.next();
            if (initDoneListener != null) {
                initDoneListener.onInitDone(this.audioRecorder);
            }
        }
        // The list is cleared after all listeners have run, so each queued listener fires once per
        // onConfigReady; null entries are skipped.
        this.audioRecorder.initDoneListeners.clear();
    }
}
