/*
 * Overrides only the two wakeup methods and sends them to their non-wakeup counterparts, so on
 * devices chosen by AlarmScheduler every alarm uses ELAPSED_REALTIME. The remaining methods are
 * inherited unchanged.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

final class LegacyAlarmScheduler extends BaseAlarmScheduler {

    @Override
    public void scheduleWakeup(Context context, long triggerAtMillis, PendingIntent pendingIntent) {
        super.schedule(context, triggerAtMillis, pendingIntent);
    }

    @Override
    public void scheduleWakeupRepeating(Context context, long firstTriggerTimeMillis,
                                        long intervalMillis, PendingIntent pendingIntent) {
        super.scheduleRepeating(context, firstTriggerTimeMillis, intervalMillis, pendingIntent);
    }

}
