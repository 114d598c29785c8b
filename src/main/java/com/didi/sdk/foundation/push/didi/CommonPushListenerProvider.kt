/*
 * Builds CommonDiPushListenerInner instances, either through create() or by invoking the object as
 * a function.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner

internal object CommonPushListenerProvider : () -> CommonDiPushListenerInner {
    fun create(): CommonDiPushListenerInner {
        // Each call returns a new, uncached listener.
        return CommonDiPushListenerInner()
    }

    override fun invoke() = create()
}
