package com.didi.sdk.business.api;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds permission requests until the driver is back on the activity: a request made while the
 * activity is in front runs when it comes back after leaving (as from the settings page), one made
 * while it is not runs when it comes to the front.
 */
public final class PermissionRequestProvider {
    private static final PermissionRequestProvider INSTANCE = new PermissionRequestProvider();

    public static PermissionRequestProvider getInstance() {
        return INSTANCE;
    }

    public void requestPermission(FragmentActivity activity, Runnable request) {
        Lifecycle lifecycle = activity.getLifecycle();
        lifecycle.addObserver(new LifecycleEventObserver() {
            private boolean away = !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);

            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    away = true;
                } else if (event == Lifecycle.Event.ON_RESUME && away) {
                    lifecycle.removeObserver(this);
                    request.run();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                }
            }
        });
    }
}
