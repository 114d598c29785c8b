/*
 * Ties recording to the app being in the foreground. An activity resume starts the record
 * controller with the recorder's current stop delay, and an activity pause stops it; both calls
 * pass no callback.
 */
package com.peltelin.driver.gsui.audiorecorder;

import android.app.Activity;

import com.peltelin.driver.gsui.audiorecorder.module.ForegroundModule;

class ForegroundListener implements ForegroundModule.Listener {
    final AudioRecorder audioRecorder;

    ForegroundListener(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.audioRecorder.recordController.start(null, this.audioRecorder.getStopDelay());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.audioRecorder.recordController.stop(null);
    }
}
