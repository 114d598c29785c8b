package com.didi.sdk.foundation.tools

import android.view.LayoutInflater

/**
 * Built from the application context, so activity themes are not applied.
 */
private val layoutInflater by lazy {
    LayoutInflater.from(AppContextHolder.appContext)
}
