/*
 * Wraps data delivery in a lambda that forwards it with the request tag, skipped when callback is
 * null.
 */
package com.didi.sdk.foundation.net.biz

internal fun <T> CommonRequestCallback<T>.notifySuccess(data: T): () -> Unit = {
    callback?.onReceiveResponse(requestTag, data)
}
