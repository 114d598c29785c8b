package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * What the business modules ask of the app.
 */
public class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    /** Whether the activity can still show something: it exists and is neither finishing nor destroyed. */
    public boolean isActivityValid(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
