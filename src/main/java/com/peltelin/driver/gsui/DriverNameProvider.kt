/*
 * Supplies the driver name, read from DriverInfoService on each call, to the logging library.
 */
package com.peltelin.driver.gsui

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.logging.util.Supplier

object DriverNameProvider : Supplier {
    override fun get(): Any? {
        return getDriverName()
    }

    fun getDriverName(): String? {
        return DriverInfoService.getInstance().getDriverName()
    }
}
