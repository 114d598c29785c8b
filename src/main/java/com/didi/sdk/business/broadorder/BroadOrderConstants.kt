package com.didi.sdk.business.broadorder

object BroadOrderConstants {
    /** Local broadcast: the home page reloads. */
    const val ACTION_REFRESH = "action_broad_order_refresh"
}
