/*
 * Returns the log service when invoked, looked up anew on each call, possibly null.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.LogService

internal val LoggerProvider : () -> LogService?
        = {
    LogService.getInstance()
}
