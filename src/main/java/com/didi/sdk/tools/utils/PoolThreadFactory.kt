package com.didi.sdk.tools.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Processors the process can use; the general pool keeps CPU_COUNT + 1 core threads. */
internal val CPU_COUNT = Runtime.getRuntime().availableProcessors()

/** Thread limit of the general and scheduled pools; above CPU_COUNT + 1, as the general pool needs. */
internal val MAX_THREADS = CPU_COUNT * 2 + 1

/**
 * Names each thread "<pool>-<n>" so a pool's threads can be told apart in logs and thread dumps.
 */
internal open class PoolThreadFactory(private val pool: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, pool + "-" + count.incrementAndGet())
    }
}

internal class DiskIoThreadFactory private constructor() : PoolThreadFactory("disk-io") {
    companion object {
        val instance = DiskIoThreadFactory()
    }
}

internal class ExecutorThreadFactory private constructor() : PoolThreadFactory("executor") {
    companion object {
        val instance = ExecutorThreadFactory()
    }
}

internal class ScheduledThreadFactory private constructor() : PoolThreadFactory("scheduled") {
    companion object {
        val instance = ScheduledThreadFactory()
    }
}

internal class SequenceThreadFactory private constructor() : PoolThreadFactory("sequence") {
    companion object {
        val instance = SequenceThreadFactory()
    }
}
