package com.didi.sdk.foundation.net

/**
 * The outcome of a request sent through NetRequestManager, told on the main thread with the
 * request's id.
 */
interface NetRequestCallback<T> {
    fun onReceiveResponse(id: String?, response: T?)

    fun onReceiveError(id: String?, response: BaseNetResponse)
}
