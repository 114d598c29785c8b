/*
 * Count-down timer taking whole seconds, converted to milliseconds, that ticks once per second.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.tools.utils.TimerCount

class RefreshCountDownTimer(durationInSecond: Long, listener: CountDownListener?) :
    TimerCount(durationInSecond * 1000, 1000, listener) {

    fun restart() {
        // Cancels any running count before starting again.
        cancel()
        start()
    }

}
