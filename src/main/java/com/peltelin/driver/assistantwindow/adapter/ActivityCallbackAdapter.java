/*
 * Bridges the launcher's two result callbacks onto a service-level activity callback, forwarding
 * only the activity and dropping the returned data.
 */
package com.peltelin.driver.assistantwindow.adapter;

import android.app.Activity;

import com.didi.sdk.business.api.ActivityServiceApi;

class ActivityCallbackAdapter implements com.didi.sdk.foundation.tools.ActivityLauncher.Callback {
    final AssistantWindowAdapter host;
    final ActivityServiceApi.ActivityCallback listener;

    ActivityCallbackAdapter(final AssistantWindowAdapter host, final ActivityServiceApi.ActivityCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    /**
     * The two-argument result maps to onPrimary.
     */
    @Override
    public void onResult(final Activity activity, final String data) {
        if (this.listener != null) {
            this.listener.onPrimary(activity);
        }
    }

    @Override
    public void onResult(final Activity activity, final String data, final boolean canceled) {
        if (this.listener != null) {
            this.listener.onSecondary(activity);
        }
    }
}
