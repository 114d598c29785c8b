/*
 * Checks that the alarm scheduler counts delays from the elapsed-realtime clock, that a second
 * call for the same pending intent replaces the first alarm, and that cancel removes it. The
 * scheduler is held in a static instance, which is cleared by reflection before each device change
 * and after each test. The next call then creates a fresh scheduler from the Build values set by
 * ShadowBuild. Some makers and models get plain elapsed alarms in place of wakeup ones.
 */
package com.didi.sdk.tools.utils.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One pending intent serves every call in a test, so the alarm manager treats repeated
     * schedules as the same alarm.
     */
    private final PendingIntent intent = PendingIntent.getBroadcast(context, 1, new Intent("tick"),
            PendingIntent.FLAG_IMMUTABLE);

    @After
    public void forgetDevice() {
        ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** Schedules a wakeup alarm on a fresh scheduler for this device and returns its type. */
    private int wakeupTypeOn(String manufacturer, String model) {
        ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        AlarmScheduler.scheduleWakeupRepeating(context, 1000, 60000, intent);
        // getNextScheduledAlarm takes the alarm off the shadow's list, unlike the peek used below,
        // so each device check reads the alarm it just scheduled.
        return alarms().getNextScheduledAlarm().type;
    }

    @Test
    public void delaysCountFromTheElapsedClockAndCancelRemoves() {
        int before = alarms().getScheduledAlarms().size();
        AlarmScheduler.scheduleWakeup(context, 5000, intent);
        AlarmScheduler.scheduleWakeup(context, 7000, intent);
        // The 7000 ms call replaced the 5000 ms one, so only one alarm was added overall.
        assertEquals(before + 1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        // Robolectric's clock does not move by itself, so the trigger time is exactly now plus the
        // later delay.
        assertEquals(SystemClock.elapsedRealtime() + 7000, alarm.triggerAtTime);
        AlarmScheduler.cancel(context, intent);
        assertEquals(before, alarms().getScheduledAlarms().size());
    }

    @Test
    public void wakeupsBecomePlainOnMiuiKTouchS2AndHuawei() {
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, wakeupTypeOn("Google", "Pixel"));
        // Makers XIAOMI and huawei, and models MI 8 and k-touch s2, get plain alarms. A Google
        // Pixel and a Mi 9 keep the wakeup type.
        assertEquals(AlarmManager.ELAPSED_REALTIME, wakeupTypeOn("XIAOMI", "Pixel"));
        assertEquals(AlarmManager.ELAPSED_REALTIME, wakeupTypeOn("Other", "MI 8"));
        assertEquals(AlarmManager.ELAPSED_REALTIME, wakeupTypeOn("Other", "k-touch s2"));
        assertEquals(AlarmManager.ELAPSED_REALTIME, wakeupTypeOn("huawei", "P30"));
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, wakeupTypeOn("Other", "Mi 9"));
    }
}
