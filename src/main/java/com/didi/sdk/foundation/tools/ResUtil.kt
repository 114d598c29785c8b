package com.didi.sdk.foundation.tools

/**
 * The app's dimensions in whole pixels.
 */
object ResUtil {
    @JvmStatic
    fun getDimensionPixelSize(resId: Int): Int = AppContextHolder.appContext.resources.getDimensionPixelSize(resId)
}
