/*
 * Key-value storage over the MMKV instance with the given name. Reads go straight to MMKV; each
 * put writes at once and records whether it succeeded, and commit reports that record.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import com.didi.sdk.tools.utils.ThreadUtils
import com.tencent.mmkv.MMKV

/**
 * Storage in MMKV: each write is kept at once, so commit reports whether the writes since the last
 * commit were kept.
 */
class MMKVStorage(name: String, context: Context) : KVStorage {
    private val mmkv: MMKV = MMKV.mmkvWithID(name)

    @Volatile
    private var kept = true

    override fun putString(key: String, value: String?) {
        // encode sits left of &&, so the write always runs, and one failed write keeps kept false
        // until the next commit: writes returning true, false, true leave it false.
        kept = mmkv.encode(key, value) && kept
    }

    override fun getString(key: String, defValue: String?): String? = mmkv.decodeString(key, defValue)

    override fun putInt(key: String, value: Int) {
        kept = mmkv.encode(key, value) && kept
    }

    override fun getInt(key: String, defValue: Int): Int = mmkv.decodeInt(key, defValue)

    override fun putBoolean(key: String, value: Boolean) {
        kept = mmkv.encode(key, value) && kept
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = mmkv.decodeBool(key, defValue)

    override fun commit(callback: KVStorage.Callback?) {
        // Read then reset, so the next batch of writes starts from true.
        val result = kept
        kept = true
        // With a null callback the result is dropped; otherwise it is posted, so the callback runs
        // after commit has returned.
        callback?.let { ThreadUtils.post(NotifyDoneLambda(it, result)) }
    }
}
