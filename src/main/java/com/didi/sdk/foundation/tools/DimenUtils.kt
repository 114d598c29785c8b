package com.didi.sdk.foundation.tools

/**
 * The app's dimensions in pixels.
 */
object DimenUtils {
    @JvmStatic
    fun getDimen(resId: Int): Float = AppContextHolder.appContext.resources.getDimension(resId)
}
