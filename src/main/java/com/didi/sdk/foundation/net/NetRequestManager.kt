package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.biz.CommonRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Sends the app's requests to the backend (base URL from RequestEnvService) on worker threads and
 * tells their callbacks on the main thread. Each request has a token; a cancelled request tells
 * nobody.
 */
class NetRequestManager private constructor() {
    private val executor = Executors.newCachedThreadPool { Thread(it, "net-request").apply { isDaemon = true } }
    private val pending = ConcurrentHashMap<Any, CommonRequestCallback<*>>()

    /**
     * POSTs [params] and the driver's id as a form to [path] under the driver API; the answer is
     * read as [type]. Returns the token for [cancel].
     */
    fun <T> sendRequest(path: String, params: Map<String, Any?>, type: Type, callback: NetRequestCallback<T>?): Any {
        val token = Any()
        val requestCallback = CommonRequestCallback(path, type, callback)
        pending[token] = requestCallback
        val form = LinkedHashMap(params)
        form["driver_id"] = DriverInfoProvider()?.getDriverId()
        executor.execute {
            try {
                requestCallback.onResponse(post(RequestEnvProvider()?.apiV1DriverUrl + path, form))
            } catch (e: IOException) {
                NetLog.log("request $path failed: $e")
                requestCallback.onError()
            } finally {
                // After the answer's post, so that a cancel until the answer runs still finds the token.
                ThreadUtils.post { pending.remove(token) }
            }
        }
        return token
    }

    fun cancel(token: Any?) {
        pending.remove(token ?: return)?.callback = null
    }

    private fun post(url: String, form: Map<String, Any?>): String {
        val body = form.filterValues { it != null }.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(body.toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            return connection.inputStream.use { String(it.readBytes()) }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private val INSTANCE = NetRequestManager()

        @JvmStatic
        fun getInstance(): NetRequestManager = INSTANCE
    }
}
