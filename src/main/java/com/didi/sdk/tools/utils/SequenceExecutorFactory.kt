/*
 * Builds executors that run tasks one at a time in submission order, and each call on the shared
 * instance returns a new one.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class SequenceExecutorFactory private constructor() : ()->ExecutorService {

    companion object {
        val instance = SequenceExecutorFactory()
    }

    override fun invoke(): ExecutorService {
        return createSequenceExecutor()
    }

    fun createSequenceExecutor(): ExecutorService{
        // Tasks queue without limit, so none are turned away while the executor is running.
        return Executors.newSingleThreadExecutor(SequenceThreadFactory.instance)
    }
}
