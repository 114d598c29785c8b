/*
 * Loads the Navigator implementation registered with the service loader and checks that its
 * intents name the main, trip-end and order-serving activities. It also checks that
 * isStartActivity accepts a StartActivity and rejects a MainActivity.
 */
package com.peltelin.driver.gsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.main.StartActivity;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;
import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndActivity;
import com.peltelin.driver.sdk.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {
    @Test
    public void registeredNavigatorGivesTheActivityTargets() {
        // Fails if no implementation is registered for Navigator in the test classpath.
        Navigator navigator = ServiceLoader.load(Navigator.class).get();
        Context context = RuntimeEnvironment.getApplication();
        // Only the component class name is compared; actions, flags and extras of the intents are
        // not checked.
        assertEquals(MainActivity.class.getName(), navigator.mainIntent(context).getComponent().getClassName());
        assertEquals(TripEndActivity.class.getName(), navigator.tripEndIntent(context).getComponent().getClassName());
        assertEquals(OrderServingActivity.class.getName(),
                navigator.orderServingIntent(context).getComponent().getClassName());
        // The activities are only created, not started, so the check depends on the instance
        // alone.
        assertTrue(navigator.isStartActivity(Robolectric.buildActivity(StartActivity.class).get()));
        assertFalse(navigator.isStartActivity(Robolectric.buildActivity(MainActivity.class).get()));
    }
}
