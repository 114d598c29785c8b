/*
 * playTts and cancel may be called from any thread; they only take an id under a lock and post the
 * real work, so the queue, current and the synthesizer are touched on one thread. next starts the
 * best queued task when nothing is playing, and finish, run on the synthesizer's done or error,
 * clears current and starts the next.
 */
package com.didi.sdk.foundation.tts

import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.tts.engine.TextToSpeechSynthesizer
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.service.annotation.ServiceProvider

/**
 * The app's speech service (TTService): speaks each task's text through the synthesizer, one at a
 * time, the highest priority first and in order within a priority. Tasks and their listeners run
 * on the main thread. A logout silences all.
 */
@ServiceProvider(TTServiceProvider::class)
class TtsServiceProvider : TTServiceProvider {

    private class Task(val id: Int, val text: String, val priority: Int, val listener: TTServiceProvider.Listener?)

    private val synthesizer by lazy { TextToSpeechSynthesizer(SpiDepsApi.getAppContext()) }
    private val queue = ArrayList<Task>()
    /**
     * The task being spoken; null means idle, the only state in which next starts another.
     */
    private var current: Task? = null
    private var lastId = 0

    init {
        SpiDepsApi.addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener { isLogin ->
            if (!isLogin) {
                ThreadUtils.post {
                    queue.clear()
                    stopCurrent()
                }
            }
        })
    }

    override fun playTts(voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener?, msgId: String?, extInfo: String?): Int {
        // The counter is raised under the lock, so calls from several threads get distinct ids;
        // the first is 1.
        val task = synchronized(this) { Task(++lastId, String(voiceData, Charsets.UTF_8), priority, listener) }
        SpiDepsApi.logDebug("tts task ${task.id} for message $msgId")
        ThreadUtils.post {
            queue.add(task)
            next()
        }
        return task.id
    }

    override fun cancel(taskId: Int) {
        ThreadUtils.post {
            queue.removeAll { it.id == taskId }
            if (current?.id == taskId) {
                stopCurrent()
                next()
            }
        }
    }

    private fun stopCurrent() {
        if (current != null) {
            current = null
            // The synthesizer's stop drops its listener, so the stopped task reports neither done
            // nor error.
            synthesizer.stop()
        }
    }

    private fun next() {
        if (current != null) {
            return
        }
        // maxByOrNull returns the first task of the highest priority, so among equals the earliest
        // queued wins: with priorities 1, 3, 3 queued, the first 3 starts.
        val task = queue.maxByOrNull { it.priority } ?: return
        queue.remove(task)
        current = task
        synthesizer.speak(task.text, object : TextToSpeechSynthesizer.Listener {
            override fun onStart() {
                task.listener?.onStart(task.id)
            }

            override fun onDone() = finish { task.listener?.onComplete(task.id) }

            override fun onError(errorCode: Int) = finish { task.listener?.onError(task.id, errorCode) }
        })
    }

    private fun finish(tell: () -> Unit) {
        current = null
        tell()
        next()
    }
}
