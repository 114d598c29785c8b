/*
 * Shows short toasts from any thread. A call on the main looper makes the toast at once. A call
 * from any other thread reposts itself through UiThreadHandler and runs again on the main thread.
 */
package com.didi.sdk.business.api;

import android.os.Looper;
import android.widget.Toast;

import com.didi.sdk.util.UiThreadHandler;

/**
 * Shows short toasts over the app's context, from any thread.
 */
public final class ToastService {
    private static final ToastService INSTANCE = new ToastService();

    private ToastService() {
    }

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void showToast(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ContextProviderService.getInstance().getAppContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // A thread with no looper has a null myLooper, so it takes this branch as well.
            UiThreadHandler.post(() -> showToast(message));
        }
    }

    public void show(String message) {
        showToast(message);
    }
}
