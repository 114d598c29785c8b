/*
 * While enabled, intercepts back presses and finishes the activity hosting the fragment instead of
 * the default back handling.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.activity.OnBackPressedCallback

class BackPressedCallback internal constructor(
    private val fragment: TimeFenceInterceptFragment,
    enabled: Boolean,
    ): OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        fragment.run {
            activity?.finish()
        }
    }
}
