/*
 * Checks the shared executor factories. Each one builds a pool sized from the CPU count, and each
 * pool's worker threads carry a name prefix. The main-thread handler must be bound to the main
 * looper. The disk I/O pool is then filled to show two things: a task that overflows it runs on
 * the submitting thread, and a task given after shutdown is dropped without an exception.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ExecutorFactoriesTest {
    /**
     * Runs one task to read its worker thread's name, waiting at most 5 seconds, then shuts the
     * executor down. Every pool passed in is finished with after this call.
     */
    private static String threadNameOf(ExecutorService executor) throws Exception {
        String name = executor.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS);
        executor.shutdown();
        return name;
    }

    @Test
    public void poolsAreSizedAndTheirThreadsNamed() throws Exception {
        int cpus = Runtime.getRuntime().availableProcessors();
        ThreadPoolExecutor executor = ExecutorFactory.Companion.getInstance().invoke();
        assertEquals(cpus + 1, executor.getCorePoolSize());
        // Core size is one more than the CPU count, e.g. 9 on an 8-core host, and the maximum must
        // be larger still.
        assertTrue(executor.getMaximumPoolSize() > cpus + 1);
        assertTrue(threadNameOf(executor).startsWith("executor-"));
        ScheduledThreadPoolExecutor scheduled = ScheduledExecutorFactory.Companion.getInstance().invoke();
        // The scheduled pool's core size matches the general pool's maximum. That maximum is read
        // after threadNameOf shut the pool down, and the configured value stays readable.
        assertEquals(executor.getMaximumPoolSize(), scheduled.getCorePoolSize());
        assertTrue(threadNameOf(scheduled).startsWith("scheduled-"));
        assertTrue(threadNameOf(SequenceExecutorFactory.Companion.getInstance().invoke()).startsWith("sequence-"));
        Handler handler = MainThreadHandlerFactory.Companion.getInstance().invoke();
        assertSame(Looper.getMainLooper(), handler.getLooper());
    }

    @Test
    public void aFullPoolRunsTheTaskOnTheCallerAndAShutDownOneDropsIt() throws Exception {
        ThreadPoolExecutor diskIo = DiskIoExecutorFactory.Companion.getInstance().invoke();
        CountDownLatch release = new CountDownLatch(1);
        diskIo.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        // One blocked task plus 1024 queued no-ops leave no free thread or queue slot. The next
        // execute is rejected, and its handler runs the task on this thread, so ranOn is already
        // set when execute returns.
        for (int i = 0; i < 1024; i++) {
            diskIo.execute(() -> { });
        }
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        diskIo.execute(() -> ranOn.set(Thread.currentThread()));
        assertSame(Thread.currentThread(), ranOn.get());

        release.countDown();
        diskIo.shutdown();
        // Clearing first means a non-null value below could only come from the post-shutdown task.
        // A true awaitTermination also shows the 1024 queued no-ops drained once the blocker was
        // released.
        ranOn.set(null);
        diskIo.execute(() -> ranOn.set(Thread.currentThread()));
        assertTrue(diskIo.awaitTermination(5, TimeUnit.SECONDS));
        assertNull(ranOn.get());
    }
}
