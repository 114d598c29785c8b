/*
 * Produces an action that logs the kick-off and shows the ticket-expired toast.
 */
package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.NetLog
import com.didi.sdk.foundation.net.R

/**
 * Each access builds a new lambda; nothing runs until it is invoked.
 */
internal val invalidTicketHandler: () -> Unit
    get() = {
        NetLog.log("CommonRequestCallback -> logout. (KickOff-invalid ticket)")
        NetLog.toast(NetLog.getContext().getString(R.string.driver_sdk_ticket_expired))
    }
