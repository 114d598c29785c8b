package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.business.orderselector.R

/**
 * Shows the list's countdowns: the seconds to the next auto refresh, or a count with its text.
 */
class AutoRefreshCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun startCountDown() {
        text = context.getString(R.string.order_selector_auto_refresh_on)
    }

    fun startCountDown(duration: Long, elapsed: Long) {
        text = context.getString(R.string.order_selector_auto_refresh_in, duration - elapsed)
    }

    fun setCountDown(seconds: Long, text: String?) {
        this.text = seconds.toString() + (text ?: "")
    }

    fun stopCountDown() {
        text = null
    }
}
