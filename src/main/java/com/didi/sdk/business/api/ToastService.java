package com.didi.sdk.business.api;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts over the app's context, from any thread.
 */
public final class ToastService {
    private static final ToastService INSTANCE = new ToastService();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastService() {
    }

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void showToast(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ContextProviderService.getInstance().getAppContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> showToast(message));
        }
    }

    public void show(String message) {
        showToast(message);
    }
}
