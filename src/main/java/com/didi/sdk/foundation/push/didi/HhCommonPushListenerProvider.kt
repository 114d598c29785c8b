/*
 * Builds HhCommonDiPushListenerInner instances, either through create() or by invoking the object
 * as a function.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner

internal object HhCommonPushListenerProvider : () -> HhCommonDiPushListenerInner {
    fun create(): HhCommonDiPushListenerInner {
        // Nothing is cached; every call returns a new listener.
        return HhCommonDiPushListenerInner()
    }

    override fun invoke() = create()
}
