/*
 * Creates SharedPreferences-backed storage by name, using an application context captured once by
 * a static init that also initializes MMKV and logs its return value.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

class PreferenceKVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
        // Init must have run first, because reading the lateinit mContext before that throws.
        return SharedPreferencesStorage(name, mContext)
    }

    companion object {

        @Volatile
        private var mInit: Boolean = false

        private lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext
                val ret = MMKV.initialize(appContext)
                SpiDepsApi.logWarning("PreferenceKVStorageFactory mmkv init: $ret")
            }
        }
    }
}
