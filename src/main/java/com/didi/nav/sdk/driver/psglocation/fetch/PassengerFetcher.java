package com.didi.nav.sdk.driver.psglocation.fetch;

import androidx.annotation.Nullable;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

/**
 * Finds where passengers are now.
 */
public interface PassengerFetcher {

    /**
     * Fetches the selected passengers (all of the driver's when null) and tells the callback,
     * on the caller's thread; on failure the callback is not told.
     */
    void fetch(@Nullable List<PassengerInfo> selected, Callback callback);

    interface Callback {
        void onResult(List<PassengerInfo> passengers);
    }
}
