/*
 * Builds DmcDiPushListenerInner instances, either through create() or by invoking the object as a
 * function.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner

internal object DmcPushListenerProvider : () -> DmcDiPushListenerInner {
    fun create(): DmcDiPushListenerInner {
        // Each call returns a new listener.
        return DmcDiPushListenerInner()
    }

    override fun invoke() = create()
}
