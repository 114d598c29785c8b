/*
 * Refreshes the fragment's presenter when a broadcast arrives.
 */
package com.peltelin.driver.home.component.mainview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.broadorder.BroadOrderConstants

class HomeFragmentReceiver(private val fragment: HomeFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Only BroadOrderConstants.ACTION_REFRESH triggers a refresh; any other action, or a null
        // one, is ignored.
        if (intent.action == BroadOrderConstants.ACTION_REFRESH) {
            HomeFragment.getPresenter(fragment).refresh()
        }
    }
}
