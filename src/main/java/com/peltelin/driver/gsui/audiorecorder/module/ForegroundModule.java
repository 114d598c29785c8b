/*
 * Forwards the resume and pause callbacks from its lifecycle base class to one optional listener,
 * and drops them while no listener is set. A later setListener call replaces the earlier listener,
 * and null clears it.
 */
package com.peltelin.driver.gsui.audiorecorder.module;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.gsui.audiorecorder.model.LifecycleAdapter;

/**
 * Tells its listener when an activity of the app resumes or pauses.
 */
public class ForegroundModule extends LifecycleAdapter {
    @Nullable
    private Listener listener;

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /** Whether an activity of the app is resumed. */
    public static boolean isForeground() {
        // True when BaseRawActivity reports a current activity; it does not use the resume and
        // pause callbacks below.
        return BaseRawActivity.getCurrentActivity() != null;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (listener != null) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (listener != null) {
            listener.onActivityPaused(activity);
        }
    }

    public interface Listener {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }
}
