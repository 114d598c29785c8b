package com.peltelin.driver.gsui.audiorecorder;

/**
 * A runnable wrapper, so idle handling can be posted and cancelled through the shared idleTask
 * instance.
 */
final class IdleTask implements Runnable {
    @Override
    public void run() {
        CallStateReceiver.performOnIdle();
    }
}
