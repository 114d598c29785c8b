/*
 * Closes the page through finishForResult once the page-out animation ends, so the page goes away
 * only after the animation completes.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.didi.sdk.foundation.tools.finishForResult

class PageOutAnimListener internal constructor(private val fragment: TimeFenceInterceptFragment
):AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator?) {
        fragment.finishForResult()
    }
}
