/*
 * Forwards each non-null online status response to the online state service, but only while the
 * fragment is resumed.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider

internal class OnlineStatusObserver(private val fragment: InstantOrderListFragment) :
        Observer<OnlineStateServiceProvider.SetOnlineStatusResponse> {

    override fun onChanged(response: OnlineStateServiceProvider.SetOnlineStatusResponse?) {
        response?.let {
            // Responses that arrive while the fragment is paused, stopped or earlier are dropped,
            // not kept for later.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                OnlineStateService.getInstance().updateOnlineStatus(it)
            }
        }
    }
}
