/*
 * One pass of the passenger loop, run on the manager's loop thread. Unless the manager is stopped,
 * it takes the provider's list, or null without a provider, and hands it to the fetcher with a
 * PassengerFetchCallback. It then reposts itself after intervalSeconds unless the manager is
 * paused.
 */
package com.didi.nav.sdk.driver.psglocation;

import com.didi.nav.sdk.common.log.NavLog;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

class PassengerLoopRunnable implements Runnable {
    final PassengerLocationManager manager;

    PassengerLoopRunnable(PassengerLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Checked once per entry; a stop() during the fetch does not cut this pass short.
        if (!this.manager.stopped) {
            NavLog.info("PassengerLocationManager", ",PassengerLocationRunnable loop start ");
            if (this.manager.fetcher != null) {
                PassengerLocationService.PassengerListProvider provider = this.manager.listProvider;
                // The provider is called on the loop thread, not the main thread.
                List<PassengerInfo> selected = provider != null ? provider.providePassengers() : null;
                this.manager.fetcher.fetch(selected, new PassengerFetchCallback(this));
            }
            if (this.manager.loopHandler != null) {
                // Any exception from the repost is swallowed. The pass then ends without
                // rescheduling, so the loop stops silently while the thread stays alive.
                try {
                    // Reposts whatever the fetch did, in place of a run that resume() queued
                    // meanwhile, so one loop runs, and none once paused; for example
                    // intervalSeconds 5 gives 5000 ms.
                    synchronized (this.manager) {
                        this.manager.loopHandler.removeCallbacks(this);
                        if (!this.manager.paused) {
                            this.manager.loopHandler.postDelayed(this, this.manager.intervalSeconds * 1000);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
