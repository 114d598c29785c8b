package com.peltelin.driver.util

import com.didi.sdk.business.api.TrackerService

/**
 * The recorder's statistics: each event, a code with a message and up to two more values (an extra
 * and its detail), goes to the tracker as [EVENT_ID].
 */
object StatTracker {
    const val EVENT_ID = "audio_record_stat"

    @JvmStatic
    fun track(code: Int, message: String?, vararg extras: String?) {
        val attrs = linkedMapOf("code" to code.toString())
        listOf("message" to message, "extra" to extras.getOrNull(0), "detail" to extras.getOrNull(1))
            .forEach { (key, value) -> if (value != null) attrs[key] = value }
        TrackerService.getInstance().track(EVENT_ID, attrs)
    }
}
