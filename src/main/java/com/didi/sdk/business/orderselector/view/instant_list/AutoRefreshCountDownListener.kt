/*
 * Countdown listener base whose subclasses must also handle a boolean close-indicator update.
 */
package com.didi.sdk.business.orderselector.view.instant_list

abstract class AutoRefreshCountDownListener(override var desc: String = "") : CountDownListener(desc) {
    abstract fun updatePreparingCloseFlag(closeIndicator: Boolean)
}
