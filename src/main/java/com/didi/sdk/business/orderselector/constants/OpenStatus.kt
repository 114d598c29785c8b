/*
 * Order taking's open state as the server's integer value.
 */
package com.didi.sdk.business.orderselector.constants

enum class OpenStatus(val value: Int) {
    CLOSED(0),
    OPEN(1)
}
