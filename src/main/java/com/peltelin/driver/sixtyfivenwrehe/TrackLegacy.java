/*
 * Deprecated static entry point; reset forwards straight to TrackReporter.reset, and the private
 * constructor blocks instances.
 */
package com.peltelin.driver.sixtyfivenwrehe;

import com.peltelin.driver.ntrack.TrackReporter;

/**
 * Delegates to {@link TrackReporter}.
 */
@Deprecated
public final class TrackLegacy {

    @Deprecated
    public static void reset() {
        TrackReporter.reset();
    }

    private TrackLegacy() {
        // non-instantiable
    }
}
