/*
 * Lets a view be dragged by touch and, once released, slides over 200 ms to the left or right edge
 * of its parent, reporting the chosen side. Positions use screen coordinates plus the offset taken
 * at touch down.
 */
package com.peltelin.driver.assistantwindow.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.peltelin.driver.assistantwindow.AssistantWindowOmegaUtil;

/**
 * The assistant window's floating view: follows the finger while dragged and, when let go, docks
 * to the nearer side of its parent.
 */
public class FloatView extends FrameLayout {
    private static final long DOCK_DURATION_MS = 200;

    Animator currentAnimator;
    private float touchOffsetX;
    private float touchOffsetY;

    public FloatView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running dock slide, so the drag does not fight the animation.
                if (currentAnimator != null) {
                    currentAnimator.cancel();
                }
                // Keeps the grab point under the finger: view at x=100 and finger at 130 gives
                // offset -30, so finger at 200 puts the view at 170.
                touchOffsetX = getX() - event.getRawX();
                touchOffsetY = getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setX(event.getRawX() + touchOffsetX);
                setY(event.getRawY() + touchOffsetY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dock();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves to the nearer side of the parent. */
    public void dock() {
        View parent = (View) getParent();
        // Compares centers: in a 1080-wide parent a 200-wide view at x=400 (center 500) goes to 0,
        // at x=500 (center 600) to 880.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this, View.X, left ? 0 : parent.getWidth() - getWidth()));
        set.setDuration(DOCK_DURATION_MS);
        set.addListener(new FloatViewAnimatorListener(this, set));
        set.start();
        AssistantWindowOmegaUtil.reportDockSwitch(getContext().getClass().getSimpleName(), left ? "left" : "right");
    }
}
