/*
 * Defers the location service lookup until invoked; the result may be null.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.LocationService

internal val LocationProvider : () -> LocationService?
        = {
    LocationService.getInstance()
}
