/*
 * Checks the assistant's alarm. Registering schedules one alarm aimed at PushStateMonitor, and
 * cancelling removes it. When fired, that monitor reconnects a closed push link. The second test
 * listens on the local broadcast manager and expects the offline broadcast from the close, then
 * the connected broadcast from the reconnect.
 */
package com.peltelin.driver.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.foundation.push.PushConstants;
import com.didi.sdk.foundation.push.didi.connection.PushStateMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import pushchannel.PushChannel;

@RunWith(RobolectricTestRunner.class)
public class AssistantAlarmTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void registerSchedulesOneRepeatingAlarmAndCancelRemovesIt() {
        // A second register still leaves one alarm, so registering replaces rather than adds.
        AssistantAlarm.register();
        AssistantAlarm.register();
        assertEquals(1, alarms().getScheduledAlarms().size());
        // The alarm's pending intent must target the PushStateMonitor receiver.
        PendingIntent operation = alarms().peekNextScheduledAlarm().operation;
        assertEquals(PushStateMonitor.class.getName(),
                shadowOf(operation).getSavedIntent().getComponent().getClassName());
        AssistantAlarm.cancel();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void theAlarmStartsADroppedPushLinkAgain() {
        List<String> states = new ArrayList<>();
        // Records each broadcast action in the order heard.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                states.add(intent.getAction());
            }
        }, filter());
        // Closing drops the link, and sends fail until it is back.
        PushChannel.close(true);
        assertFalse(PushChannel.isConnected());
        assertFalse(PushChannel.send(35, "lost"));
        // Fires the monitor directly, as the alarm would. The reconnect completes only after the
        // main looper runs.
        new PushStateMonitor().onReceive(context, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PushChannel.isConnected());
        assertEquals(List.of(PushConstants.ACTION_LINK_STATE_OFFLINE, PushConstants.ACTION_PUSH_CONNECTED), states);
    }

    private static IntentFilter filter() {
        // Both link-state actions are included, so the receiver hears the drop and the return.
        IntentFilter filter = new IntentFilter(PushConstants.ACTION_PUSH_CONNECTED);
        filter.addAction(PushConstants.ACTION_LINK_STATE_OFFLINE);
        return filter;
    }
}
