/*
 * Inflates layouts with one inflater created lazily from the application context, so the inflated
 * views use that context rather than an activity's.
 */
package com.didi.sdk.foundation.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

private val layoutInflater by lazy {
    LayoutInflater.from(AppContextHolder.appContext)
}

object LayoutInflaterUtils {
    @JvmStatic
    fun inflate(layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
        layoutInflater.inflate(layoutId, parent, attachToRoot)
}
