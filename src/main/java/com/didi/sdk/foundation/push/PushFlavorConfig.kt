/*
 * Static push hooks: upload parameters pass through unchanged, and a kick-off is reported to the
 * callback as error -1.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener

internal class PushFlavorConfig {
    companion object {

        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any>): MutableMap<String, Any> {
            // Returns the same map instance unmodified.
            return map
        }

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // A null callback makes this a no-op.
            callback?.onError(-1)
        }
    }
}
