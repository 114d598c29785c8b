/*
 * When a poll response completes, the task marks the poller's request finished and then reposts
 * its runnable after the configured interval.
 */
package com.peltelin.driver.config;

import com.didi.sdk.foundation.net.BaseNetResponse;

class PollTask extends ConfigPoller.PollCallback<String> {
    final ConfigPoller poller;

    PollTask(ConfigPoller poller) {
        // PollCallback is an inner class of ConfigPoller, so the constructor must name the
        // enclosing instance.
        poller.super();
        this.poller = poller;
    }

    @Override
    protected void onComplete() {
        poller.finishRequest();
        // schedule the next poll after the configured interval
        poller.handler.postDelayed(poller.pollRunnable, PollConfig.getInstance().getPollInterval());
    }

    @Override
    public void onSuccess(String response, BaseNetResponse baseResp) {
    }
}
