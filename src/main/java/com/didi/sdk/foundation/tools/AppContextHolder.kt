package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.AppInfoService

/**
 * The application context that the Application keeps in app.context.AppContextHolder.
 */
object AppContextHolder {
    val appContext: Context
        get() = app.context.AppContextHolder.getAppContext()

    val isDebuggable: Boolean
        get() = AppInfoService.getInstance().isDebugMode
}
