package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Created from the application context on first use, then reused.
 */
private val local: LocalBroadcastManager by lazy {
    LocalBroadcastManager.getInstance(AppContextHolder.appContext)
}
