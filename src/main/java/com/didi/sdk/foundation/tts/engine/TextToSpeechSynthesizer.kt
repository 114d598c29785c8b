package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.media.AudioManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.tts.SpiDepsApi
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.speechsynthesizer.config.PlayerConfig
import com.didi.speechsynthesizer.config.RequestConfig
import com.didi.speechsynthesizer.data.ErrorCallback
import com.didi.speechsynthesizer.data.Session
import com.didi.speechsynthesizer.request.RequestManager
import com.didi.speechsynthesizer.sixtyfiveebdlobev.BasePlayer
import com.didi.speechsynthesizer.sixtyfiveebdlobev.PcmDataPlayer
import com.didi.speechsynthesizer.sixtyfiveebdlobev.PcmPlayer
import com.didi.speechsynthesizer.sixtyfiveebdlobev.PlayerCallback

/**
 * Speaks a text: RequestManager asks the synthesis server (`tts` under the driver API) for its
 * audio, which fills a Session, and a player plays the Session as it fills: PcmDataPlayer on an
 * AudioTrack, or PcmPlayer on a MediaPlayer where the device gives no AudioTrack. One text at a
 * time; speak, stop and the listener run on the main thread.
 */
class TextToSpeechSynthesizer(val context: Context) : ErrorCallback, PlayerCallback {

    interface Listener {
        fun onStart()

        fun onDone()

        fun onError(errorCode: Int)
    }

    private val domainKeyWords by lazy(MDomainKeyWordsLambda(this)::invoke)
    private var requestManager: RequestManager? = null
    private var session: Session? = null
    private var player: BasePlayer? = null
    private var listener: Listener? = null

    fun speak(text: String, listener: Listener) {
        stop()
        val config = PlayerConfig(
            RequestConfig(RequestEnvService.getInstance().apiV1DriverUrl + "tts"),
            AudioManager.STREAM_MUSIC,
            mapOf("aue" to "4", "dom" to domainKeyWords) // aue 4: 16 kHz PCM
        )
        val session = Session()
        this.session = session
        this.listener = listener
        requestManager = RequestManager(context, config, session, this).apply {
            setText(text)
            start()
        }
        try {
            player = PcmDataPlayer(session, config, this).also { it.play() }
        } catch (e: IllegalStateException) {
            SpiDepsApi.logWarning("no AudioTrack, playing with MediaPlayer", e)
            player = PcmPlayer(context, session, config, this).also { it.play() }
        }
    }

    /** Stops the text being spoken; its listener hears nothing more. */
    fun stop() {
        requestManager?.reset()
        session?.close()
        player?.stop()
        requestManager = null
        session = null
        player = null
        listener = null
    }

    override fun onError(session: Session, errorCode: Int, text: String) {
        ThreadUtils.post {
            if (session === this.session) {
                SpiDepsApi.logWarning("speech failed: $errorCode")
                val listener = listener
                stop()
                listener?.onError(errorCode)
            }
        }
    }

    override fun onStart(player: BasePlayer) {
        ThreadUtils.post {
            if (player === this.player) {
                listener?.onStart()
            }
        }
    }

    override fun onStop(player: BasePlayer) {
        ThreadUtils.post {
            if (player === this.player) {
                val listener = listener
                stop()
                listener?.onDone()
            }
        }
    }

    override fun onPause(player: BasePlayer) {
    }

    override fun onResume(player: BasePlayer) {
    }

    override fun onWrite(player: BasePlayer, data: ByteArray, written: Int) {
    }
}
