/*
 * Resolves a "feedback" folder under the app's cache directory and creates it when missing; until
 * init runs with a non-null Context, getFeedbackDir returns null.
 */
package com.didichuxing.afanty.feedback.util;

import android.content.Context;

import java.io.File;

public class FeedbackCacheDir {

    private static File feedbackDir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback");
        ensureDirExists(feedbackDir);
    }

    public static File getFeedbackDir() {
        return feedbackDir;
    }

    public static void ensureDirExists(File dir) {
        // The mkdirs result is ignored, so the folder can still be absent afterwards.
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
    }

}
