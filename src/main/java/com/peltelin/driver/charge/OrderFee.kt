package com.peltelin.driver.charge

/**
 * The running fee of an order, as a realtime-fee push gives it.
 */
class OrderFee {
    var orderId: String? = null

    /** When the fee was computed, as the push gives it. */
    var timestamp: Long = 0

    var totalFee: String? = null

    var fee: Double = 0.0
}
