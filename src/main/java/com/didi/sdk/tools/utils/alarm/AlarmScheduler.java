/*
 * Static entry point that forwards every alarm call to one scheduler object, created on first use
 * and kept for the life of the process. getInstance picks LegacyAlarmScheduler for Xiaomi-like
 * devices, the K-TOUCH S2 model or HUAWEI devices, and BaseAlarmScheduler otherwise. All time
 * arguments are delays counted from the moment of the call, which the chosen scheduler turns into
 * elapsedRealtime values.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

/**
 * 基于elapsedRealtime设置alarm任务的工具类
 */
public final class AlarmScheduler {

    /**
     * Written only inside the synchronized getInstance and never reset, so the device check runs
     * once.
     */
    private static volatile BaseAlarmScheduler instance;

    public static void scheduleWakeup(Context context, long triggerAtMillis, PendingIntent pendingIntent) {
        getInstance().scheduleWakeup(context, triggerAtMillis, pendingIntent);
    }

    public static void schedule(Context context, long triggerAtMillis, PendingIntent pendingIntent) {
        getInstance().schedule(context, triggerAtMillis, pendingIntent);
    }

    public static void scheduleWakeupRepeating(Context context, long firstTriggerTimeMillis,
                                               long intervalMillis, PendingIntent pendingIntent) {
        getInstance().scheduleWakeupRepeating(context, firstTriggerTimeMillis, intervalMillis,
                pendingIntent);
    }

    public static void scheduleRepeating(Context context, long firstTriggerTimeMillis,
                                         long intervalMillis, PendingIntent pendingIntent) {
        getInstance().scheduleRepeating(context, firstTriggerTimeMillis, intervalMillis,
                pendingIntent);
    }

    public static void cancel(Context context, PendingIntent pendingIntent) {
        getInstance().cancel(context, pendingIntent);
    }

    // 小米、K-TOUCH S2和华为设备上唤醒型alarm改用非唤醒方式
    private static synchronized BaseAlarmScheduler getInstance() {
        // Later calls skip the device check and reuse the scheduler chosen first.
        if (instance == null) {
            if (isMiui() || "K-TOUCH S2"
                    .equalsIgnoreCase(DeviceInfo.getModel())
                    || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                instance = new LegacyAlarmScheduler();
            } else {
                instance = new BaseAlarmScheduler();
            }
        }
        return instance;
    }

    /**
     * The model prefix test is case-sensitive, so a model starting with "Mi" matches only if the
     * manufacturer is "xiaomi".
     */
    static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || DeviceInfo.getModel().startsWith("MI")
                || DeviceInfo.getModel().startsWith("mi");
    }

    /**
     * No instances; callers use only the static methods.
     */
    private AlarmScheduler() {

    }

}
