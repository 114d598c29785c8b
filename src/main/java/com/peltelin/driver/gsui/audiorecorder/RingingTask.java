/*
 * Runs CallStateReceiver's ringing handling; init cancels it on UiThreadHandler.
 */
package com.peltelin.driver.gsui.audiorecorder;

final class RingingTask implements Runnable {
    RingingTask() {
    }
    @Override
    public void run() {
        CallStateReceiver.performOnRinging();
    }
}
