package com.peltelin.driver.util

import com.didi.sdk.business.api.TrackerService

/**
 * Events named by a prefix and a key, such as a banner's analytics key; nothing without a key.
 */
object StatUtil {
    @JvmStatic
    fun track(eventId: String, key: String?) {
        if (!key.isNullOrEmpty()) {
            TrackerService.getInstance().track(eventId + key, emptyMap())
        }
    }
}
