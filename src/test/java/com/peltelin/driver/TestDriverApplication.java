package com.peltelin.driver;

import com.peltelin.driver.gsui.audiorecorder.utils.AudioUtils;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app as the tests run it (robolectric.properties): DriverApplication, whose start hands the
 * recorder's config read to the recorder's worker. Each test ends only once that worker is done,
 * so that what it posts to the main thread is queued before Robolectric clears the main looper's
 * queue after the test, and doesn't run in the next test.
 */
public class TestDriverApplication extends DriverApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        CountDownLatch done = new CountDownLatch(1);
        AudioUtils.execute(done::countDown);
        try {
            done.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
