/*
 * Bottom button that toggles the online state when tapped and shows or hides itself in response to
 * three sources: a Boolean holder, online-state callbacks and the "action_link_state_online"
 * broadcast. All three listeners are added in onAttachedToWindow and removed in
 * onDetachedFromWindow, so the view reacts only while it is attached.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.OnlineSwitchService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.FastClickUtil
import com.peltelin.driver.home.state.OnlineStateHolder
import com.peltelin.driver.util.TraceUtil

/**
 * 模式設置按鈕。
 */
class HomeModeSettingsBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HomeBottomBtn(context, attrs, defStyleAttr), View.OnClickListener, LifecycleObserver,
    Observer<Boolean>, OnlineStateServiceProvider.OnlineStateListener {

    init {
        // Calls the superclass directly because this class's own setOnClickListener throws; this
        // keeps the button as its only click handler.
        super.setOnClickListener(this)
    }

    override fun onChanged(showFlag: Boolean?) {
        // A null value leaves visibility unchanged.
        if (null != showFlag) {
            visibility = if (showFlag) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 初始化監聽器。
        OnlineStateHolder.getInstance().observeForever(this)
        OnlineStateService.getInstance().addListener(this)
        registerBroadCastReceiver()
    }

    override fun onDetachedFromWindow() {
        // 移除監聽器。
        OnlineStateHolder.getInstance().removeObserver(this)
        OnlineStateService.getInstance().removeListener(this)
        unRegisterBroadCastReceiver()
        super.onDetachedFromWindow()
    }

    @Throws(UnsupportedOperationException::class)
    override fun setOnClickListener(l: OnClickListener?) {
        // Any outside attempt to replace the click listener fails, so the toggle behaviour cannot
        // be swapped out.
        throw UnsupportedOperationException("")
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are dropped before tracking or toggling happens.
        if (FastClickUtil.isFastClick()) {
            return
        }
        TraceUtil.trackClick()
        OnlineSwitchService.getInstance().toggleOnlineState()
    }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        visibility = VISIBLE
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
    }

    private fun registerBroadCastReceiver() {
        BroadcastUtils.register(
            mReceiver, "action_link_state_online"
        )
    }

    /**
     * runCatching swallows any exception thrown while unregistering.
     */
    private fun unRegisterBroadCastReceiver() = runCatching { BroadcastUtils.unregister(mReceiver) }.getOrNull()

    /**
     * Initialised after init runs, but only used once the view is attached, by which point it is
     * set.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("action_link_state_online" == action) {
                // This broadcast can only make the button visible, and only after the service
                // confirms the online state; it never hides it.
                if (OnlineStateService.getInstance().isOnline()) {
                    visibility = VISIBLE
                }
            }
        }
    }
}
