/*
 * Shows the "listening for orders" indicator with a looping ripple animation while the driver is
 * started off, and hides it once ending off succeeds. CarStatusManager listener callbacks and
 * broadcasts both lead into onStartOff/onEndOff. Registration and cleanup follow the hosting
 * FragmentActivity's lifecycle through the annotated observer methods. One lazily created
 * ValueAnimator is shared by all paths: it starts on start-off or on resume while online, and is
 * cancelled on end-off, on stop, or on resume while offline.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.didi.sdk.business.api.ModeSettingsService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.foundation.tools.LayoutInflaterUtils
import com.peltelin.driver.R
import com.peltelin.driver.homepage.manager.CarStatusManager

/**
 * 首页开始接单动画View
 */
class HomeStartOffAnimView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null, defStyleAttr:
                                               Int = 0) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver, CarStatusManager.ICarStatusListener {

    //监听状态相关
    private lateinit var _lifecycle: Lifecycle
    /**
     * Broadcasts reuse the listener callbacks with success set to true; the link-online broadcast
     * only restores the indicator when CarStatusManager still reports start-off.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_car_status_online" -> onStartOff(true)
                "action_car_status_offline" -> onEndOff(true)
                "action_link_state_online" -> if (CarStatusManager.getInstance().isStartOff()) {
                    onStartOff(true)
                }
            }
        }
    }

    //开始接单动画相关
    private var animator: ValueAnimator? = null
    /**
     * Assigned in init right after inflation, so onStartOff must not run before then or it hits an
     * uninitialized lateinit.
     */
    private lateinit var mListenStateTv: TextView

    init {
        // Any other context, such as the application context, throws IllegalArgumentException,
        // because the lifecycle is taken from the activity.
        require(context is FragmentActivity) { "The type of context must be FragmentActivity." }
        _lifecycle = context.lifecycle
        LayoutInflaterUtils.inflate(R.layout.main_control_panel_n_listening_button, this, true)
        mListenStateTv = findViewById(R.id.txt_listening_order)
        // Adding an observer to a lifecycle already past CREATED replays ON_CREATE, so listener
        // and receiver registration still happens when the view is built late; the layout is
        // there by then.
        _lifecycle.addObserver(this)
        // Covers a start-off that happened before this view existed, since no callback or
        // broadcast would replay it.
        if (CarStatusManager.getInstance().isStartOff()) {
            onStartOff(true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Paired with the removal in onDestroy so the singleton manager does not keep calling into
        // this view after the activity is gone.
        CarStatusManager.getInstance().addListener(this)
        BroadcastUtils.registerReceiver(mReceiver,
            "action_car_status_online",
            "action_car_status_offline",
            "action_link_state_offline",
            "action_link_state_online")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // onStop cancelled the animation, so resume re-syncs it with the current online state.
        if (OnlineStateService.getInstance().isOnline()) {
            startRippleAnimation()
        } else {
            stopRippleAnimation()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopRippleAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        _lifecycle.removeObserver(this)
        CarStatusManager.getInstance().removeListener(this)
        BroadcastUtils.unregisterReceiver(mReceiver)
    }

    override fun onStartOff(success: Boolean) {
        if (success) {
            visibility = View.VISIBLE
            // The direct variant is chosen only when directInfo is non-null and non-empty; null or
            // "" gives the plain listening text.
            mListenStateTv.text = if (ModeSettingsService.getInstance().config.directInfo
                    .isNullOrEmpty()
            ) context.getString(R.string.main_control_panel_listening)
            else context.getString(R.string.main_control_panel_listening_direct)
            startRippleAnimation()
        }
    }

    override fun onEndOff(success: Boolean) {
        if (success) {
            visibility = View.GONE
            stopRippleAnimation()
        }
    }

    private fun startRippleAnimation() {
        if (animator == null) {
            animator = createAnimation()
        }
        animator?.start()
    }

    private fun createAnimation(): ValueAnimator {
        // The int runs linearly from 0 to 4 across 1500 ms, moving one step about every 375 ms
        // (1500 / 4). RESTART jumps back to 0 each cycle, and INFINITE keeps it looping until
        // cancel.
        return ValueAnimator.ofInt(0, 1, 2, 3, 4).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener(RippleUpdateListener(this@HomeStartOffAnimView))
            addListener(object : AnimatorListenerAdapter() {
                // This fires once per start() call, not on repeats, and clears tv_status2 only if
                // the inflated layout contains that view.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (findViewById<TextView>(R.id.tv_status2) != null){
                        val tvNext = findViewById<TextView>(R.id.tv_status2)
                        tvNext.setText("")
                    }
                }
            })
        }
    }

    private fun stopRippleAnimation() {
        // Cancel keeps the animator for reuse by the next start, and does nothing if no animator
        // has been created yet.
        animator?.cancel()
    }
}
