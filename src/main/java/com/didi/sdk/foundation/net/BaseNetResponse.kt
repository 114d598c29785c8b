package com.didi.sdk.foundation.net

/**
 * What every answer of the backend carries: errno 0 for success, or an error number and message.
 */
open class BaseNetResponse {
    @JvmField
    var errno: Int = 0

    @JvmField
    var errmsg: String? = null
}
