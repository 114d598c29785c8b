/*
 * Starts and stops a PushStateMonitor through static calls; register always cancels first, so only
 * one monitor is held at a time, and cancel or release stop it only when one is held.
 */
package com.peltelin.driver.assistant;

import com.didi.sdk.foundation.push.didi.connection.PushStateMonitor;
import com.peltelin.driver.gsui.base.AppContext;
import com.peltelin.driver.sdk.log.AppLogger;

public class AssistantAlarm {
    public static final String ACTION_DAY_INFO = "action.get2.dayinfo";
    private static PushStateMonitor alarmMonitor;

    public static void register() {
        AppLogger.getInstance().info("AssistantReceiver::registAssistAlarm");
        cancel();
        alarmMonitor = new PushStateMonitor();
        // 使用全局上下文
        PushStateMonitor.start(AppContext.get());
    }

    public static void cancel() {
        AppLogger.getInstance().info("AssistantReceiver::cancelAssistAlarm");
        if (alarmMonitor != null) {
            PushStateMonitor.stop(AppContext.get());
            // Clearing the field makes a repeated cancel or release do nothing.
            alarmMonitor = null;
        }
    }


    public static void release() {
        cancel();
    }
}
