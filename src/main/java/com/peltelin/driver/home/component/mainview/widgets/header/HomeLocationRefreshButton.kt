/*
 * An image button that spins its refresh icon while a loading status, delivered through EventBus
 * on the main thread, says loading is in progress. Each status sets _isLoading, and a true value
 * starts one 1500 ms turn, which onAnimationEnd restarts as long as the flag stays true. The host
 * activity's ON_STOP, GONE visibility and window detach cancel the spin, while ON_START and window
 * attach resume it. _isLoading and _animRunning are the shared state that decides whether a new
 * turn may begin.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeLocationRefreshButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ImageView(context, attrs, defStyleAttr), Animation.AnimationListener, LifecycleObserver {
    companion object {
        private const val ANIM_DURATION = 1500L
    }

    /**
     * Event payload for onLoadingStatusChanged, which subscribes as sticky, so a button registered
     * after the last status was posted sticky still receives it.
     */
    class LoadingStatus(val isLoading: Boolean)

    // Declared before init: registering with EventBus may deliver a sticky event right away
    private var _animRunning = false
    private var _isLoading = false
    /**
     * Built on first use, so no animation is created until a start or stop path reads mAnim.
     */
    private val animLazy = lazy {
        createRotateAnimation()
    }
    private val mAnim: Animation
        get() = animLazy.value

    private val lifecycle: Lifecycle

    init {
        // The host activity's lifecycle is needed for the observer methods, so inflating this view
        // with any other kind of context fails here.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")

        }
        lifecycle = context.lifecycle
        lifecycle.addObserver(this)

        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.ic_home_loc_refresh)

        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoadingStatusChanged(status: LoadingStatus?) {
        // A null status counts as not loading; clearing the flag leaves the current turn to
        // finish, and onAnimationEnd then starts no next one.
        if (status != null && status.isLoading) {
            _isLoading = true
            startAnimIfLoading(mAnim)
        } else {
            _isLoading = false
        }
    }

    private fun startAnimIfLoading(animation: Animation) {
        // _animRunning prevents a second start in the middle of a turn, and the visibility check
        // stops INVISIBLE or GONE buttons from spinning.
        if (_isLoading && !_animRunning && visibility == View.VISIBLE) {
            clearAnimation()
            startAnimation(animation)
        }
    }

    /**
     * Clearing the flag here matters because a cancelled turn might otherwise leave it true and
     * block every later start.
     */
    private fun stopAnimImmediately() {
        clearAnimation()
        mAnim.cancel()
        _animRunning = false
    }

    override fun onAnimationStart(animation: Animation) {
        _animRunning = true
    }

    override fun onAnimationEnd(animation: Animation) {
        _animRunning = false
        // repeatCount is 0, so each 1500 ms turn ends here and the next turn starts only while
        // loading is still true. A turn that a stop cleared is no longer set and starts nothing.
        if (animation === getAnimation()) {
            startAnimIfLoading(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfLoading(mAnim)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun setVisibility(visibility: Int) {
        // Only GONE stops at once; with INVISIBLE the current turn finishes, and the next start is
        // refused by the visibility check.
        if (visibility == View.GONE) {
            stopAnimImmediately()
        }

        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }

    //use to create RotateAnimation
    private fun createRotateAnimation(): RotateAnimation {
        // Pivots at half the view's own width and height, so the icon spins about its centre at a
        // steady rate, a full 360 degrees per turn.
        val rotateAnimation = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = ANIM_DURATION
        rotateAnimation.fillAfter = true
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = 0
        rotateAnimation.setAnimationListener(this)
        return rotateAnimation
    }
}
