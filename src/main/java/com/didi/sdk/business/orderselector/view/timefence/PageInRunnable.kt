/*
 * Plays the page-in animation later, only if the fragment is still attached and not being removed.
 */
package com.didi.sdk.business.orderselector.view.timefence

internal class PageInRunnable(private val fragment: TimeFenceInterceptFragment
): Runnable{
    override fun run() {
        if (fragment.run { isAdded && !isRemoving }) {
            fragment.animOnPageIn()
        }
    }

}
