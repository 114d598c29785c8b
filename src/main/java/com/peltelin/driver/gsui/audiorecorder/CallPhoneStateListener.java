package com.peltelin.driver.gsui.audiorecorder;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.didi.sdk.util.UiThreadHandler;

/**
 * The call-state listener that CallStateReceiver shares: a ring pauses after a short delay (a
 * change within it cancels the pause), off-hook pauses at once, idle resumes. A repeated state is
 * ignored, so the listener and the broadcast telling the same change act once.
 */
class CallPhoneStateListener extends PhoneStateListener {
    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == CallStateReceiver.lastCallState) {
            return;
        }
        CallStateReceiver.lastCallState = state;
        UiThreadHandler.removeCallbacks(CallStateReceiver.ringingTask);
        UiThreadHandler.removeCallbacks(CallStateReceiver.idleTask);
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            UiThreadHandler.postDelayed(CallStateReceiver.ringingTask, CallStateReceiver.RING_DELAY_MS);
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            CallStateReceiver.performOnOffhook();
        } else {
            UiThreadHandler.post(CallStateReceiver.idleTask);
        }
    }
}
