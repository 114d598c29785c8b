/*
 * Returns the driver info service when invoked, looked up anew on each call, possibly null.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.DriverInfoService

internal val DriverInfoProvider : () -> DriverInfoService?
        = {
    DriverInfoService.getInstance()
}
