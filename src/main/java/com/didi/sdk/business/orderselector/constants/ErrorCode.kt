package com.didi.sdk.business.orderselector.constants

/**
 * The errno of the order selector's answers.
 */
enum class ErrorCode(val code: Int) {
    SUCCESS(0),
    /** Order taking is closed for now (time fence). */
    DISALLOW(3001),
    /** The driver is not online. */
    START_OFF(3002),
    GRAB_FAILED(3003),
    ORDER_CANCELLED(3004)
}
