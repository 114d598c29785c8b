/*
 * Wraps an error delivery in a lambda that forwards it with the request tag, doing nothing when
 * callback is null.
 */
package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.BaseNetResponse

internal fun <T> CommonRequestCallback<T>.notifyFailure(error: BaseNetResponse): () -> Unit = {
    callback?.onReceiveError(requestTag, error)
}
