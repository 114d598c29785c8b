/*
 * Pauses audio recording while the phone rings or a call is active, and resumes it when the line
 * goes idle. Each receiver instance registers the one static PhoneStateListener with
 * TelephonyManager. A broadcast either reports an outgoing dial, which is only logged and counted,
 * or replays the current call state into that listener. The perform methods share the static
 * recordingActive flag, and each event is reported to StatTracker with a sub-code and whether
 * recording was running.
 */
package com.peltelin.driver.gsui.audiorecorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.didi.sdk.util.UiThreadHandler;
import com.peltelin.driver.gsui.audiorecorder.utils.AudioUtils;
import com.peltelin.driver.gsui.base.AppContext;
import com.peltelin.driver.sdk.log.AppLogger;
import com.peltelin.driver.util.StatTracker;

public class CallStateReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "CallStateReceiver -> ";
    public static final String ACTION_CALL_STATE_IDLE = "action_call_state_idle";
    public static final String ACTION_CALL_STATE_RINGING = "action_call_state_ringing";

    static final Runnable ringingTask = new RingingTask();
    static final Runnable idleTask = new IdleTask();
    static final long RING_DELAY_MS = 200L;

    /**
     * True when recording was paused for a call and should resume at the next idle. It is static,
     * so every receiver and the listener share it.
     */
    private static boolean recordingActive;
    static int lastCallState;

    private static final PhoneStateListener phoneStateListener;

    static {
        init();

        phoneStateListener = new CallPhoneStateListener();
    }

    public CallStateReceiver() {
        // start listen
        try {
            TelephonyManager manager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                try {
                    // Unregistering first keeps the shared listener from being registered twice
                    // when several receivers are constructed. A failure here is only logged as a
                    // warning, and registration is still attempted.
                    manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                } catch (Exception e) {
                    AppLogger.getInstance().warn("TM unReg failed in CallStateReceiver : " + Log.getStackTraceString(e));
                }
            }
            if (manager != null) {
                manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            AppLogger.getInstance().error("TM reg failed in CallStateReceiver : " + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.NEW_OUTGOING_CALL".equals(intent.getAction())) {// 如果是去电
            performOnDial();
        } else {
            // Any other broadcast has its state read again from TelephonyManager, not from the
            // intent extras, and fed to the shared listener with a null number.
            TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                phoneStateListener.onCallStateChanged(tm.getCallState(), null);
            }
        }
    }

    public static void init() {
        recordingActive = false;
        lastCallState = TelephonyManager.CALL_STATE_IDLE;
        UiThreadHandler.removeCallbacks(ringingTask);
        UiThreadHandler.removeCallbacks(idleTask);
    }

    public static boolean isCalling() {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Starts from the cached state, so a null manager or a throwing getCallState returns the
        // cached answer; a cached RINGING still reports true.
        int state = lastCallState;

        if (tm != null) {
            try {
                state = tm.getCallState();
                AudioUtils.log(LOG_TAG, "isCalling state = " + state);
            } catch (Exception e) {
            }
        }

        return (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING);
    }

    private static void performOnDial() {
        // Dialing only records whether recording was running; it neither pauses nor sets the flag.
        boolean isRecording = AudioRecorder.getInstance().isRecording();
        AudioUtils.log(LOG_TAG, "performOnDial: isRecording = " + isRecording, ", sIsRecording = " + recordingActive);
        StatTracker.track(8, "2", isRecording ? "1" : "0");
    }

    static void performOnIdle() {
        AudioUtils.log(LOG_TAG, "performOnIdle: sIsRecording = " + recordingActive);
        // Resumes only when ringing or off-hook set the flag. The flag is cleared first, so a
        // repeated idle does not resume twice; the stat tells whether this idle resumed.
        boolean resumed = recordingActive;
        if (recordingActive) {
            recordingActive = false;
            resumeRecording();
        }
        StatTracker.track(8, "4", resumed ? "1" : "0");
    }

    static void performOnOffhook() {
        boolean isRecording = AudioRecorder.getInstance().isRecording();
        AudioUtils.log(LOG_TAG, "performOnOffhook: isRecording = " + isRecording);
        if (isRecording) {
            // Off-hook only sets the flag and never clears it, so a flag set during ringing
            // survives into off-hook even when isRecording is false by then.
            recordingActive = true;
            pauseRecording();
        }
        StatTracker.track(8, "3", isRecording ? "1" : "0");
    }

    static void performOnRinging() {
        boolean isRecording = AudioRecorder.getInstance().isRecording();
        // store flags
        AudioUtils.log(LOG_TAG, "performOnRinging: isRecording = " + isRecording);
        // Overwrites the flag with the current state, so a ring while not recording clears any
        // earlier flag and the next idle will not resume.
        recordingActive = isRecording;
        if (isRecording) {
            pauseRecording();
        }
        StatTracker.track(8, "1", isRecording ? "1" : "0");
    }

    private static void pauseRecording() {
        AudioRecorder.getInstance().pauseForCall();
    }

    private static void resumeRecording() {
        AudioRecorder.getInstance().resumeAfterCall();
    }

    /**
     * 仅对型号以 MI 开头的设备动态注册通话状态广播
     */
    public static void registerPhoneStateReceiver(){
        // The model check ignores case through toUpperCase, and on other models this method
        // registers nothing. Each call builds a new receiver, whose constructor re-registers the
        // shared listener.
        if (Build.MODEL.toUpperCase().startsWith("MI")) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            intentFilter.setPriority(Integer.MAX_VALUE);
            AudioUtils.registerReceiver(new CallStateReceiver(), intentFilter);
        }
    }
}
