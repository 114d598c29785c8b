/*
 * Defers the device info service lookup until invoked; the result may be null.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.DeviceInfoService

internal val DeviceInfoProvider : () -> DeviceInfoService?
        = {
    DeviceInfoService.getInstance()
}
