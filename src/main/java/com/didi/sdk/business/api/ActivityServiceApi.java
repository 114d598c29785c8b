package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * The activity service's callbacks.
 */
public interface ActivityServiceApi {

    /** Told how a page that was opened came back: done (primary) or not (secondary). */
    interface ActivityCallback {
        void onPrimary(Activity activity);

        void onSecondary(Activity activity);
    }
}
