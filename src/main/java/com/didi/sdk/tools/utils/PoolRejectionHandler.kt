package com.didi.sdk.tools.utils

import android.util.Log
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * A task the full pool turns away runs on the thread that submitted it, so it is not lost; once
 * the pool is shut down it is dropped. Either way a warning is logged.
 */
internal open class PoolRejectionHandler(private val pool: String) : RejectedExecutionHandler {

    override fun rejectedExecution(runnable: Runnable, executor: ThreadPoolExecutor) {
        if (executor.isShutdown) {
            Log.w(TAG, "$pool is shut down, task dropped")
            return
        }
        Log.w(TAG, "$pool is full, task runs on " + Thread.currentThread().name)
        runnable.run()
    }

    private companion object {
        const val TAG = "PoolRejection"
    }
}

internal class DiskIoRejectionHandler private constructor() : PoolRejectionHandler("disk-io") {
    companion object {
        val instance = DiskIoRejectionHandler()
    }
}

internal class ExecutorRejectionHandler private constructor() : PoolRejectionHandler("executor") {
    companion object {
        val instance = ExecutorRejectionHandler()
    }
}

internal class ScheduledRejectionHandler private constructor() : PoolRejectionHandler("scheduled") {
    companion object {
        val instance = ScheduledRejectionHandler()
    }
}
