/*
 * Static entry points that forward logging, app-context lookup and login-listener registration to
 * the business service singletons, fetched through getInstance on every call; the class holds no
 * state of its own.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.Logger
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class SpiDepsApi {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            Logger.getInstance().d(msg, throwable)
        }

        @JvmStatic
        fun getAppContext(): Context {
            return ContextProviderService.getInstance().appContext
        }

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoService.getInstance().addLoginStateChangedListener(listener)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            Logger.getInstance().w(msg)
        }
    }
}
