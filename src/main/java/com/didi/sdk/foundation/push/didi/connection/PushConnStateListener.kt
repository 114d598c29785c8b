package com.didi.sdk.foundation.push.didi.connection

import android.content.Intent
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.tools.BroadcastUtils
import pushchannel.PushChannel

/**
 * Tells the app by local broadcast when the push link comes up or drops. A kick-off goes on to
 * [callback] as the flavour decides.
 */
class PushConnStateListener(private val callback: Callback?) : PushChannel.ConnectionListener {

    fun interface Callback {
        fun onError(code: Int)
    }

    override fun onConnected() {
        send(PushConstants.ACTION_PUSH_CONNECTED)
    }

    override fun onClosed(kickedOff: Boolean) {
        send(PushConstants.ACTION_LINK_STATE_OFFLINE)
        if (kickedOff) {
            PushFlavorConfig.addPushOnKickOffError(callback)
        }
    }

    private fun send(action: String) {
        BroadcastUtils.sendBroadcast(Intent(action))
    }
}
