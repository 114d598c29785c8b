/*
 * Builds scheduled pools for delayed or periodic tasks, and each call on the shared instance
 * returns a new pool.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ScheduledThreadPoolExecutor

internal class ScheduledExecutorFactory private constructor() : ()->ScheduledThreadPoolExecutor {

    companion object {
        val instance = ScheduledExecutorFactory()
    }

    override fun invoke(): ScheduledThreadPoolExecutor {
        return createScheduledExecutor()
    }

    fun createScheduledExecutor(): ScheduledThreadPoolExecutor{
        // MAX_THREADS sets the core size, and because the delay queue is unbounded the pool never
        // grows past it.
        return ScheduledThreadPoolExecutor(MAX_THREADS,ScheduledThreadFactory.instance,ScheduledRejectionHandler.instance)
    }
}
