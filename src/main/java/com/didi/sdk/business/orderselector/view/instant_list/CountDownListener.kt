package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.tools.utils.TimerCount

/**
 * A countdown's listener; type tells which countdown it hears.
 */
abstract class CountDownListener(open val desc: String = "") : TimerCount.Listener {
    var type: Int = 0
}
