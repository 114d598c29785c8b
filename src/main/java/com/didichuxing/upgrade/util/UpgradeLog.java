/*
 * Sends upgrade messages straight to Android's Log, as errors or debug lines.
 */
package com.didichuxing.upgrade.util;

import android.util.Log;

/**
 * 升级模块日志
 */
public class UpgradeLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
