package com.peltelin.driver.util

import com.didi.sdk.business.api.TrackerService

/**
 * Events of the home popup banner: the event with its type and the banner's stats id.
 */
object SwanTracker {
    @JvmStatic
    fun track(event: String, type: Int, statsId: String?) {
        val attrs = mutableMapOf("type" to type.toString())
        statsId?.let { attrs["stats_id"] = it }
        TrackerService.getInstance().track(event, attrs)
    }
}
