package com.peltelin.driver.util

import com.didi.sdk.business.api.TrackerService

object TraceUtil {
    /** A click on the home page's online button. */
    @JvmStatic
    fun trackClick() {
        TrackerService.getInstance().track("kf_home_online_btn_ck", emptyMap())
    }
}
