/*
 * Runnable that logs an auto-stop message when run and ends recording through the StopCallback
 * given at construction; whoever schedules it sets the delay.
 */
package com.peltelin.driver.gsui.audiorecorder;

import com.didi.sdk.audiorecorder.utils.LogUtil;

class AutoStopTask implements Runnable {
    final RecordController.StopCallback callback;
    final RecordController controller;

    AutoStopTask(RecordController.StopCallback stopCallback, RecordController recordController) {
        this.callback = stopCallback;
        this.controller = recordController;
    }

    @Override
    public void run() {
        LogUtil.log("RecordController -> prolonged record auto stop.");
        this.callback.stopRecord();
    }
}
