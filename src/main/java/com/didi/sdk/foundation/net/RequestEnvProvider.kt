/*
 * Defers the request environment service lookup until invoked; the result may be null.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.RequestEnvService

internal val RequestEnvProvider : () -> RequestEnvService?
        = {
    RequestEnvService.getInstance()
}
