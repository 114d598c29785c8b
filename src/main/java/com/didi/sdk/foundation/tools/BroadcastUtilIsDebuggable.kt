package com.didi.sdk.foundation.tools

/**
 * Evaluated once on first access; later AppContextHolder changes are not seen.
 */
private val isDebuggable: Boolean by lazy {
    AppContextHolder.isDebuggable
}
