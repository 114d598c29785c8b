/*
 * Static entry points, callable from Java through @JvmStatic, that forward TTS playback,
 * cancellation and driver URL lookup to the TTService and RequestEnvService singletons, which are
 * looked up lazily on first use and then kept in the companion object.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import kotlin.jvm.JvmStatic

class SpiDepsApi {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls all get the same
         * resolved instance.
         */
        private val ttsServiceDelegate = lazy {
            TTService.getInstance()
        }

        private fun getTtsService(): TTService {
            return ttsServiceDelegate.value
        }

        private val reqEnvDelegate = lazy {
            RequestEnvService.getInstance()
        }

        private fun getReqEnv(): RequestEnvService {
            return reqEnvDelegate.value
        }

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return getTtsService().playTts(voiceData, priority, listener, msgId, extInfo)
        }

        /**
         * Makes the same playTts call as playTtsFromDmc, with the same arguments.
         */
        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return getTtsService().playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Calls getInstance directly instead of going through ttsServiceDelegate.
            return TTService.getInstance().cancel(taskId)
        }

        /**
         * The first call here resolves RequestEnvService through reqEnvDelegate.
         */
        @JvmStatic
        fun getApiV1DriverUrl() = getReqEnv().getApiV1DriverUrl()
    }
}
