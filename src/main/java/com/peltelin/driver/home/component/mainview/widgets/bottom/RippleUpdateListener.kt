package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.ValueAnimator
import android.widget.TextView
import com.peltelin.driver.R

/**
 * Steps the listening dots: one more per step of the animation, none at its start.
 */
internal class RippleUpdateListener(private val view: HomeStartOffAnimView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.findViewById<TextView>(R.id.tv_status2)?.text = ".".repeat(animation.animatedValue as Int)
    }
}
