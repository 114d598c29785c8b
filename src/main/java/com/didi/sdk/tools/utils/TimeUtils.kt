package com.didi.sdk.tools.utils

/**
 * The clock the app's services read.
 */
object TimeUtils {
    /** The current time in milliseconds. */
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
