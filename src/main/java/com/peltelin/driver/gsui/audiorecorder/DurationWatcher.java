/*
 * Timer tick listener that ends recording once CarStatusManager reports the driver is no longer
 * working. On such a tick it removes itself from the owner's durationWatchers and then stops
 * recording; while isWorking is true, ticks do nothing.
 */
package com.peltelin.driver.gsui.audiorecorder;

import com.didi.sdk.audiorecorder.helper.recorder.RecordTimer;
import com.didi.sdk.audiorecorder.utils.LogUtil;
import com.peltelin.driver.homepage.manager.CarStatusManager;

class DurationWatcher implements RecordTimer.TimeTickListener {
    final RecordController.StopCallback callback;
    final RecordController controller;

    DurationWatcher(RecordController.StopCallback stopCallback, RecordController recordController) {
        this.callback = stopCallback;
        this.controller = recordController;
    }

    @Override
    public void onTimeTick(int duration) {
        if (!CarStatusManager.getInstance().isWorking()) {
            LogUtil.log("RecordController -> onTimeTick. duration = " + duration + ", stop.");
            this.callback.owner.durationWatchers.remove(this);
            this.callback.stopRecord();
        }
    }
}
