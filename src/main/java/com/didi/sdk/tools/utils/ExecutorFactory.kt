/*
 * Builds general-purpose bounded thread pools, and each call on the shared instance returns a new
 * pool.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class ExecutorFactory private constructor() : ()->ThreadPoolExecutor {

    companion object {
        val instance = ExecutorFactory()
    }

    override fun invoke(): ThreadPoolExecutor {
        return createExecutor()
    }

    fun createExecutor(): ThreadPoolExecutor{
        // Tasks fill CPU_COUNT + 1 core threads, then 128 queue slots, then extra threads up to
        // MAX_THREADS that idle out after one second, then the rejection handler.
        return ThreadPoolExecutor(CPU_COUNT + 1,MAX_THREADS,1L,TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>(128),ExecutorThreadFactory.instance,ExecutorRejectionHandler.instance)
    }
}
