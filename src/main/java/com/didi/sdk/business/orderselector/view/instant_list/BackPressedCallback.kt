/*
 * Back-press handler that finishes the fragment's hosting activity, and does nothing when the
 * fragment has no activity.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(val fragment: InstantOrderListFragment, enabled: Boolean) :
    OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        fragment.activity?.finish()
    }
}
