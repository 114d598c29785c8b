package com.peltelin.driver.gsui.audiorecorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.audiorecorder.utils.LogUtil;
import com.peltelin.driver.gsui.audiorecorder.model.RecordSession;
import com.peltelin.driver.gsui.audiorecorder.utils.AudioUtils;

/**
 * 订单状态变更广播
 */
class RecordController$1 extends BroadcastReceiver {
    final RecordController controller;

    RecordController$1(RecordController recordController) {
        this.controller = recordController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The order state is refreshed on every broadcast and stored on the controller, even when
        // it is null.
        this.controller.orderState = AudioUtils.getOrderState();
        LogUtil.log("RecordController -> mOrderStateReceiver onReceive " + this.controller.orderState);
        // With a null state nothing is uploaded or restarted.
        if (this.controller.orderState != null) {
            RecordSession session = AudioRecorder.getInstance().getSession();
            // Only an active session is cut, and its pending audio is uploaded before recording
            // restarts.
            if (session.isActive()) {
                session.uploadPending();
                this.controller.startRecord();
            }
        }
    }
}
