/*
 * When run, reads the host's callbackTarget at that moment and passes it to the host's
 * dispatchCallback.
 */
package com.peltelin.driver.assistantwindow.adapter;

class HostCallTask implements Runnable {
    final AssistantWindowAdapter host;

    HostCallTask(final AssistantWindowAdapter host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.dispatchCallback(host.callbackTarget);
    }
}
