/*
 * Activity lifecycle hook that stops recording whenever an OrderServingActivity is created. It
 * reacts only to creation and leaves every other callback to LifecycleAdapter.
 */
package com.peltelin.driver.gsui.audiorecorder;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.gsui.audiorecorder.model.LifecycleAdapter;
import com.peltelin.driver.gsui.audiorecorder.utils.AudioUtils;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;

class OrderServingLifecycle extends LifecycleAdapter {
    final RecordController controller;

    OrderServingLifecycle(RecordController recordController) {
        this.controller = recordController;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // The instanceof test also matches subclasses; creating any other activity leaves
        // recording untouched.
        if (activity instanceof OrderServingActivity) {
            AudioUtils.log("RecordController -> registerAppLifecycleListener stopRecord");
            this.controller.stopRecord();
        }
    }
}
