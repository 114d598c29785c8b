/*
 * Sends info and error messages to the Android log under one fixed tag shared by all feedback
 * output.
 */
package com.didichuxing.afanty.feedback.util;

import android.util.Log;

public class FeedbackLog {

    private static final String TAG = "omegasdk";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String errorMsg) {
        Log.e(TAG, errorMsg);
    }

}
