/*
 * Gives the wall-clock time in whole epoch seconds, truncated down.
 */
package com.didi.sdk.business.orderselector.common

object OrderSelectorMessages {
    @JvmStatic
    fun currentTimeInSeconds(): Long = System.currentTimeMillis() / 1000
}
