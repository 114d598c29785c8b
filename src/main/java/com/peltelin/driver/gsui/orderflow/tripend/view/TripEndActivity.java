package com.peltelin.driver.gsui.orderflow.tripend.view;

import androidx.fragment.app.FragmentActivity;

/**
 * The page shown when a trip ends.
 */
public class TripEndActivity extends FragmentActivity {
}
