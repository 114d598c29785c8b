package com.didi.sdk.business.orderselector.model

/**
 * A countdown of the list: state 1 started, 2 counting, other stopped; type 2 is the close
 * countdown. Times in seconds.
 */
class AutoRefreshState {
    var state: Int = 0
    var type: Int = 0
    var duration: Long = 0
    var remainingSeconds: Long = 0
    var text: String? = null

    val elapsed: Long
        get() = duration - remainingSeconds
}
