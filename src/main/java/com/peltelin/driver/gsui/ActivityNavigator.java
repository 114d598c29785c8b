/*
 * Supplies the app's concrete activity classes to SDK code that only knows the Navigator
 * interface, and the ServiceProvider annotation registers this class as its implementation. Each
 * method either tests an activity's type or builds a new explicit Intent for one screen, with no
 * flags or extras set.
 */
package com.peltelin.driver.gsui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didichuxing.foundation.service.annotation.ServiceProvider;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.main.StartActivity;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;
import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndActivity;
import com.peltelin.driver.sdk.navigation.Navigator;

@ServiceProvider(value = Navigator.class)
public class ActivityNavigator implements Navigator {
    @Override
    public boolean isStartActivity(Activity activity) {
        // A plain type check, so subclasses of StartActivity also count as the start activity.
        return activity instanceof StartActivity;
    }

    @Override
    public Intent tripEndIntent(Context context) {
        return new Intent(context, TripEndActivity.class);
    }

    @Override
    public Intent mainIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public Intent orderServingIntent(Context context) {
        return new Intent(context, OrderServingActivity.class);
    }
}
