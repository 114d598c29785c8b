/*
 * The launcher gets the Navigator from the service loader, starts its main intent, and then
 * finishes, so pressing back from the home page does not return here.
 */
package com.peltelin.driver.gsui.main;

import android.app.Activity;
import android.os.Bundle;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.sdk.navigation.Navigator;

/**
 * The launcher: opens the home page and closes.
 */
public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator navigator = ServiceLoader.load(Navigator.class).get();
        startActivity(navigator.mainIntent(this));
        finish();
    }
}
