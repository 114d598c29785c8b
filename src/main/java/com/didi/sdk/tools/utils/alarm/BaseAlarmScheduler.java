/*
 * Wraps AlarmManager with alarms on the elapsedRealtime clock. Each method returns silently on a
 * null context, a null PendingIntent or a missing alarm service. It then cancels any alarm already
 * held for the same PendingIntent before setting the new one, so scheduling again replaces the
 * earlier alarm. Wakeup variants use ELAPSED_REALTIME_WAKEUP; the others use ELAPSED_REALTIME,
 * whose alarms wait until the device is next awake.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

class BaseAlarmScheduler {

    public void scheduleWakeup(Context context, long triggerAtMillis, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        // Clearing the old alarm first means a repeated call moves the alarm instead of adding a
        // second one.
        am.cancel(pendingIntent);
        // Turns the delay into an absolute elapsedRealtime time, e.g. a delay of 5000 at
        // elapsedRealtime 120000 gives 125000.
        triggerAtMillis += SystemClock.elapsedRealtime();
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, pendingIntent);
    }

    public void schedule(Context context, long triggerAtMillis, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        am.cancel(pendingIntent);
        triggerAtMillis += SystemClock.elapsedRealtime();
        // Non-wakeup type: if the device is asleep, delivery waits until it wakes for another
        // reason.
        am.set(AlarmManager.ELAPSED_REALTIME, triggerAtMillis, pendingIntent);
    }

    public void scheduleWakeupRepeating(Context context, long firstTriggerTimeMillis,
                                        long intervalMillis, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        am.cancel(pendingIntent);
        // Only the first trigger is shifted; intervalMillis is passed on unchanged as the repeat
        // period.
        firstTriggerTimeMillis += SystemClock.elapsedRealtime();
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                firstTriggerTimeMillis, intervalMillis, pendingIntent);
    }

    public void scheduleRepeating(Context context, long firstTriggerTimeMillis,
                                  long intervalMillis, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        am.cancel(pendingIntent);
        firstTriggerTimeMillis += SystemClock.elapsedRealtime();
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, firstTriggerTimeMillis,
                intervalMillis, pendingIntent);
    }

    /**
     * Removes the alarm tied to this PendingIntent; the same null and missing-service checks
     * apply.
     */
    public void cancel(Context context, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        am.cancel(pendingIntent);
    }

}
