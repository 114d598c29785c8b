package com.garvidor.didi.gsui.coreservices.command

import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.ToastService
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import org.json.JSONObject

/**
 * START_TOAST_OR_TTS: content {"toast": "...", "tts": "..."}; a toast text is shown, a tts text is
 * spoken (its UTF-8 bytes handed to the speech service).
 */
@ServiceProvider(value = [CommandModule::class])
class ToastOrTtsCommand : CommandModule {
    override fun getCommand(): Long = CommandConfig.START_TOAST_OR_TTS

    override fun onExec(t: String?) {
        val content = JSONObject(t ?: return)
        val toast = content.optString("toast")
        if (toast.isNotEmpty()) {
            ToastService.getInstance().showToast(toast)
        }
        val tts = content.optString("tts")
        if (tts.isNotEmpty()) {
            TTService.getInstance().playTts(tts.toByteArray(), 0, null,
                CommandConfig.COMMAND_TAG, null)
        }
    }
}
