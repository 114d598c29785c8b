/*
 * Static helpers that reach the host application through ContextProviderService and write warnings
 * and debug messages through the Logger singleton.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.Logger

class SpiDepsApi {
    companion object {

        @JvmStatic
        fun getApp(): Application {
            return ContextProviderService.getInstance().app
        }

        // The throwable is accepted but not forwarded to the logger.
        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            Logger.getInstance().w(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            // Unlike logWarning, this passes the throwable on, so null is forwarded when the
            // caller leaves it out.
            Logger.getInstance().d(msg, throwable)
        }
    }
}
