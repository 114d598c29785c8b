/*
 * Runs a repeating passenger fetch on its own HandlerThread. start() creates the thread and posts
 * one PassengerLoopRunnable, which fetches and then reposts itself every intervalSeconds.
 * MainHandler, on the main looper, turns message 900 into the passengers field and a listCallback
 * call. pause() and resume() share the manager's lock with the runnable's repost step, and both
 * act only after start() has created loopHandler. stop() ends the thread, and destroy() also
 * clears cached state.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.didi.nav.sdk.common.log.NavLog;
import com.didi.nav.sdk.driver.psglocation.fetch.ContextPassengerFetcher;
import com.didi.nav.sdk.driver.psglocation.fetch.PassengerFetcher;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

public final class PassengerLocationManager implements PassengerLocationService {
    private static final String TAG = "PassengerLocationManager";
    /**
     * Last list delivered by message 900; null before any delivery and after destroy().
     */
    List<PassengerInfo> passengers;
    PassengerListCallback listCallback;
    /**
     * Both null until start() and again after stop(). start() acts only while loopThread is null,
     * so a second start() without stop() is ignored.
     */
    Handler loopHandler;
    PassengerListProvider listProvider;
    private HandlerThread loopThread;
    /**
     * Read at each reschedule; 5 seconds until set.
     */
    long intervalSeconds = 5;
    /**
     * volatile because stop() writes it while the loop thread reads it at the entry of each run.
     */
    volatile boolean stopped = false;
    /**
     * Set by pause() and cleared by start() and resume(), under the manager's lock, so a run that
     * is fetching when paused does not reschedule.
     */
    boolean paused = false;
    Handler mainHandler = new MainHandler(this, Looper.getMainLooper());
    /**
     * One instance is reused for every post, so removeCallbacks can find and cancel it.
     */
    private final Runnable passengerRunnable = new PassengerLoopRunnable(this);
    PassengerFetcher fetcher;

    /**
     * Only builds the fetcher; nothing runs until start().
     */
    public PassengerLocationManager(Context context) {
        this.fetcher = new ContextPassengerFetcher(context);
    }

    @Override
    public void setListProvider(PassengerListProvider listProvider) {
        // Read at the start of each run, so a change applies on the next pass; null makes the run
        // pass null to the fetcher.
        this.listProvider = listProvider;
    }

    @Override
    public void setIntervalSeconds(long intervalSeconds) {
        // No bounds check; the value is multiplied by 1000 at repost, so 0 reposts at once.
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public void start() {
        NavLog.info(TAG, " PassengerLocationRunnable start ");
        if (this.loopThread == null) {
            // Reset before posting so the first run is not skipped after an earlier stop() or
            // pause().
            this.stopped = false;
            this.paused = false;
            this.loopThread = new HandlerThread("psg-location-runnable");
            this.loopThread.start();
            this.loopHandler = new Handler(this.loopThread.getLooper());
            this.loopHandler.post(this.passengerRunnable);
        }
    }

    @Override
    public void stop() {
        NavLog.info(TAG, " PassengerLocationRunnable  stop ");
        this.stopped = true;
        if (this.loopThread != null) {
            // quit() drops queued runs, and later posts to this looper fail, so the loop ends even
            // if a pass already running tries to repost.
            this.loopThread.quit();
            this.loopThread = null;
        }
        if (this.loopHandler != null) {
            this.loopHandler.removeCallbacks(this.passengerRunnable);
            this.loopHandler = null;
        }
    }

    @Override
    public void destroy() {
        // Also clears the cached list and provider; listCallback is kept.
        stop();
        this.passengers = null;
        this.listProvider = null;
        if (this.mainHandler != null) {
            // Removes deliveries still queued, so no 900 message reaches the callback after
            // destroy().
            this.mainHandler.removeMessages(900);
            this.mainHandler = null;
        }
    }

    @Override
    public void setListCallback(PassengerListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public List<PassengerInfo> getPassengers() {
        // Returns the field itself, not a copy; null until the first delivery.
        return this.passengers;
    }

    @Override
    public synchronized void pause() {
        NavLog.info(TAG, " PassengerLocationRunnable  pause ");
        this.paused = true;
        if (this.loopHandler != null) {
            // Removes scheduled runs; the thread stays alive and stopped is unchanged, so resume()
            // can continue.
            this.loopHandler.removeCallbacks(this.passengerRunnable);
        }
    }

    @Override
    public synchronized void resume() {
        NavLog.info(TAG, " PassengerLocationRunnable  resume ");
        this.paused = false;
        if (this.loopHandler != null) {
            // Posts an immediate run in place of a scheduled one; each run then reschedules itself.
            this.loopHandler.removeCallbacks(this.passengerRunnable);
            this.loopHandler.post(this.passengerRunnable);
        }
    }
}
