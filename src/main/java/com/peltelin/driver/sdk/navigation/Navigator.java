/*
 * Hands callers the app's screens as intents to start, plus a check on whether an activity is the
 * start screen. Each intent is built with the caller's context.
 */
package com.peltelin.driver.sdk.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

/**
 * The app's activity targets, found through the service loader.
 */
@ServiceInterface
public interface Navigator {
    boolean isStartActivity(Activity activity);

    Intent tripEndIntent(Context context);

    Intent mainIntent(Context context);

    Intent orderServingIntent(Context context);
}
