/*
 * Builds single-thread pools for disk work; the shared instance serves as a
 * ()->ThreadPoolExecutor, and each call returns a new pool.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class DiskIoExecutorFactory private constructor() : ()->ThreadPoolExecutor {

    companion object {
        val instance = DiskIoExecutorFactory()
    }

    override fun invoke(): ThreadPoolExecutor {
        return createDiskIoExecutor()
    }

    fun createDiskIoExecutor(): ThreadPoolExecutor{
        // One thread takes tasks in order from a queue capped at 1024, and any task beyond that
        // goes to the rejection handler.
        return ThreadPoolExecutor(1,1,0L,TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(1024),DiskIoThreadFactory.instance,DiskIoRejectionHandler.instance)
    }
}
