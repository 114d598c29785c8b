/*
 * Defers the app info service lookup until invoked; the result may be null.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.AppInfoService

internal val AppInfoProvider : () -> AppInfoService?
        = {
    AppInfoService.getInstance()
}
