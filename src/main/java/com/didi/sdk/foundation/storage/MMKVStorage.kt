package com.didi.sdk.foundation.storage

import android.content.Context
import com.didi.sdk.tools.utils.ThreadUtils
import com.tencent.mmkv.MMKV

/**
 * Storage in MMKV: each write is kept at once, so commit only reports success.
 */
class MMKVStorage(name: String, context: Context) : KVStorage {
    private val mmkv: MMKV = MMKV.mmkvWithID(name)

    override fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    override fun getString(key: String, defValue: String?): String? = mmkv.decodeString(key, defValue)

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String, defValue: Int): Int = mmkv.decodeInt(key, defValue)

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = mmkv.decodeBool(key, defValue)

    override fun commit(callback: KVStorage.Callback?) {
        callback?.let { ThreadUtils.post(NotifyDoneLambda(it, true)) }
    }
}
