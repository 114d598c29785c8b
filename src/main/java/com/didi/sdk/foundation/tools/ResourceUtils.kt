/*
 * Looks up a string resource by id through the application context.
 */
package com.didi.sdk.foundation.tools

/**
 * The app's strings.
 */
object ResourceUtils {
    @JvmStatic
    fun getString(resId: Int): String = AppContextHolder.appContext.getString(resId)
}
