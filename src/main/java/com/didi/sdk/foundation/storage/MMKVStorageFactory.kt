/*
 * Creates KVStorage objects backed by MMKV that share one application context. `init` must run
 * before any `create` call, or reading the unset lateinit context throws.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

open class MMKVStorageFactory: KVStorageFactoryI {
    companion object{
        @JvmStatic
        protected lateinit var mContext: Context

        @Volatile
        private var mInit = false

        @JvmStatic
        fun init(appContext: Application) {
            // Only the first call stores the context and initializes MMKV; later calls return at
            // once.
            if(!mInit) {
                mInit = true
                mContext = appContext.applicationContext
                val ret = MMKV.initialize(appContext)
                SpiDepsApi.logWarning("MMKVStorageFactory mmkv init: $ret")
            }
        }
    }


    override fun create(name: String): KVStorage {
        return MMKVStorage(name, mContext)
    }

}
