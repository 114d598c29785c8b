package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.tools.utils.ThreadUtils

/**
 * Base of the push listeners: each payload is handled on the main thread by a [DispatchMsgTask].
 */
abstract class AbsDiPushListener : DiPushListener {

    override fun onPush(payload: ByteArray) {
        ThreadUtils.post(DispatchMsgTask(this, payload))
    }

    /** Handles one payload. */
    abstract fun handleMsg(msg: Any)
}
