package com.didi.sdk.foundation.tools

import android.content.Context

/**
 * Read from AppContextHolder on first use, then cached for the process.
 */
private val appContext: Context by lazy {
    AppContextHolder.appContext
}
