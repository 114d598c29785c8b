/*
 * Records which animator set is running on a FloatView by setting its currentAnimator when the
 * animation starts and clearing it when it ends.
 */
package com.peltelin.driver.assistantwindow.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

class FloatViewAnimatorListener extends AnimatorListenerAdapter {
    final FloatView view;
    final AnimatorSet animatorSet;

    FloatViewAnimatorListener(final FloatView view, final AnimatorSet animatorSet) {
        this.view = view;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        this.view.currentAnimator = this.animatorSet;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // Detaching first keeps a reused animator from re-running this listener on later starts.
        animator.removeListener(this);
        this.view.currentAnimator = null;
    }
}
