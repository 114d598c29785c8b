/*
 * Sets up MMKV once with the application context, then creates named storages backed by MMKV or
 * SharedPreferences depending on a remote toggle.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

open class KVStorageFactory : KVStorageFactoryI {
    companion object {
        private lateinit var mContext: Context

        @Volatile
        private var mInit = false

        @JvmStatic
        fun init(appContext: Application) {  // 需要使用application context，接入方需要注意
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext
                val mmkv = MMKV.initialize(appContext)
                SpiDepsApi.logDebug("KVStorageFactory mmkv init: $mmkv")
            }
        }
    }

    override fun create(name: String): KVStorage {
        // init must run first, or reading the uninitialized lateinit mContext throws; the toggle
        // is read on each call, so storages created at different times may differ in backing.
        return if (Toggles.shouldSwitchToMMKV()) MMKVStorage(name, mContext) else SharedPreferencesStorage(
            name,
            mContext
        )
    }
}
