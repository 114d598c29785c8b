/*
 * Builds HhDmcDiPushListenerInner instances, either through create() or by invoking the object as
 * a function.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner

internal object HhDmcPushListenerProvider : () -> HhDmcDiPushListenerInner {
    fun create(): HhDmcDiPushListenerInner {
        // Each call returns a new, uncached listener.
        return HhDmcDiPushListenerInner()
    }

    override fun invoke() = create()
}
