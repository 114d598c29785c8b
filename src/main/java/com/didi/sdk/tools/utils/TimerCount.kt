package com.didi.sdk.tools.utils

import android.os.CountDownTimer

/**
 * A countdown of millisInFuture, ticking every countDownInterval ms, that tells its listener and
 * knows whether it is running.
 */
open class TimerCount(millisInFuture: Long, countDownInterval: Long, private val listener: Listener?) {
    var isRunning = false
        private set

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            listener?.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            isRunning = false
            listener?.onFinish()
        }
    }

    fun start() {
        isRunning = true
        timer.start()
    }

    fun cancel() {
        isRunning = false
        timer.cancel()
    }

    interface Listener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }
}
