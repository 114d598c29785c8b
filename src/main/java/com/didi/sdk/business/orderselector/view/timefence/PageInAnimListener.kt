/*
 * Makes the content view visible as soon as the page-in animation starts, so it shows together
 * with the animation; requireView throws if the fragment has no view then.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.sdk.business.orderselector.R

class PageInAnimListener internal constructor(
    private val fragment: TimeFenceInterceptFragment
): AnimatorListenerAdapter(){

    override fun onAnimationStart(animation: Animator?) {
        fragment.requireView().findViewById<ConstraintLayout>(R.id.contentView)
             .run { visibility = View.VISIBLE }
    }
}
