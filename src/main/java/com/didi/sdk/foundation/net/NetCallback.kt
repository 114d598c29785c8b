package com.didi.sdk.foundation.net

/**
 * The outcome of a request: its data with the answer, or a failure with its message.
 */
interface NetCallback<T> {
    fun onSuccess(data: T?, baseResp: BaseNetResponse)

    fun onFailure(data: T?, errMsg: String?)
}
