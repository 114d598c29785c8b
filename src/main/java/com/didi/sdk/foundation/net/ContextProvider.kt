/*
 * Returns the context provider service when invoked, looked up anew on each call, possibly null.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.ContextProviderService

internal val ContextProvider : () -> ContextProviderService?
        = {
    ContextProviderService.getInstance()
}
