package com.peltelin.driver.ntrack;

import com.peltelin.driver.sixtyfivenwrehe.TrackRecordStore;

import app.context.AppContextHolder;

/**
 * Reports the order track points kept in the track store.
 */
public final class TrackReporter {

    private TrackReporter() {
    }

    /**
     * Drops every track point still waiting in the store, so reporting starts over empty.
     */
    public static void reset() {
        TrackRecordStore.getInstance(AppContextHolder.getAppContext()).clear();
    }
}
