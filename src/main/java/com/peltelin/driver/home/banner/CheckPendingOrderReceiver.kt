/*
 * Listens for the running-order result broadcast and hides the home banner when the result is 0 or
 * -1.
 */
package com.peltelin.driver.home.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CheckPendingOrderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "action_running_order_result") {
            // A missing extra reads as 0, which also hides the banner.
            val result = intent.getIntExtra("param_running_order_result", 0)
            if (result == -1 || result == 0) {
                HomeBanner.hideBanner()
            }
        }

    }
}
