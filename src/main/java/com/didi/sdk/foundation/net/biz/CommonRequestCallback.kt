package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetLog
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.R
import com.didi.sdk.tools.utils.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads the backend's answer to one request and tells [callback] on the main thread: errno 0 is a
 * success with the answer read as [type]; an invalid ticket is logged and
 * shows the ticket-expired toast, and is a failure too; any other errno,
 * or no answer, is a failure.
 */
class CommonRequestCallback<T>(
    val requestTag: String?,
    private val type: Type,
    @Volatile var callback: NetRequestCallback<T>?
) {
    fun onResponse(body: String) {
        val response: BaseNetResponse = try {
            gson.fromJson(body, BaseNetResponse::class.java) ?: throw JsonParseException("empty answer")
        } catch (e: JsonParseException) {
            NetLog.log("bad answer to $requestTag: $e")
            onError()
            return
        }
        when (response.errno) {
            ERRNO_SUCCESS -> ThreadUtils.post(notifySuccess(gson.fromJson<T>(body, type)))
            ERRNO_INVALID_TICKET -> {
                ThreadUtils.post(invalidTicketHandler)
                ThreadUtils.post(notifyFailure(response))
            }
            else -> ThreadUtils.post(notifyFailure(response))
        }
    }

    /** No answer came: the network failed. */
    fun onError() {
        val response = BaseNetResponse()
        response.errno = ERRNO_LOCAL_NETWORK
        response.errmsg = NetLog.getContext().getString(R.string.driver_sdk_local_err_network)
        ThreadUtils.post(notifyFailure(response))
    }

    companion object {
        const val ERRNO_SUCCESS = 0
        const val ERRNO_INVALID_TICKET = 101
        const val ERRNO_LOCAL_NETWORK = -1
        private val gson = Gson()
    }
}
