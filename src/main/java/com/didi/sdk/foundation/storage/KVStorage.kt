/*
 * Adds to the provider's storage contract a commit whose outcome can be reported through an
 * optional callback.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.KVStorageServiceProvider

interface KVStorage : KVStorageServiceProvider.Storage {
    // 对保存的数据状态的异步回调，需要使用提交数据操作时传递，如果不需要确认是否成功，不需要使用
    interface Callback {
        fun done(result: Boolean)
    }

    fun commit(callback: Callback?)
}
