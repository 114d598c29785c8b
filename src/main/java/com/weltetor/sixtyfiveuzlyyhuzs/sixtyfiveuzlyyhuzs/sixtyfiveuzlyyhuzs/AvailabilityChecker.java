package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

import android.content.Context;

/**
 * Check the implementation is available
 */
@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface AvailabilityChecker {

    /**
     * check implementation is available
     *
     * @param context context
     * @return true if available, false otherwise
     */
    boolean isAvailable(Context context);
}
