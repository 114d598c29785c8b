package com.peltelin.driver.gsui.orderflow.orderrunning;

import androidx.fragment.app.FragmentActivity;

/**
 * The page of the order being served.
 */
public class OrderServingActivity extends FragmentActivity {
}
