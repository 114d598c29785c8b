/*
 * Supplies the driver id, read from DriverInfoService on each call, to the logging library.
 */
package com.peltelin.driver.gsui

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.logging.util.Supplier

object DriverIdProvider : Supplier {
    override fun get(): Any? {
        return getDriverId()
    }

    fun getDriverId(): String? {
        return DriverInfoService.getInstance().getDriverId()
    }
}
