package com.peltelin.driver.util

/**
 * The popup banner's events under their other name: see SwanTracker.
 */
object TrackUtil {
    @JvmStatic
    fun track(event: String, type: Int, statsId: String?) = SwanTracker.track(event, type, statsId)
}
