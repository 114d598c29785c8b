package com.garvidor.didi.gsui.coreservices.command

import com.didi.sdk.business.api.RecordService
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * AUDIO_REOCRD: content "start" starts the in-trip recording (once its config is ready), "stop"
 * stops it; other content is ignored.
 */
@ServiceProvider(value = [CommandModule::class])
class AudioRecordCommand : CommandModule {
    override fun getCommand(): Long = CommandConfig.AUDIO_REOCRD

    override fun onExec(t: String?) {
        val recording = RecordService.getInstance().stateListener ?: return
        when (t) {
            "start" -> recording.onStart()
            "stop" -> recording.onStop()
        }
    }
}
