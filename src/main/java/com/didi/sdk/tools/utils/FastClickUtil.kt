package com.didi.sdk.tools.utils

import android.os.SystemClock

object FastClickUtil {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime: Long? = null

    /** Whether this click comes within 500 ms of the last one that counted. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < MIN_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
