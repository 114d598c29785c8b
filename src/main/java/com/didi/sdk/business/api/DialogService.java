/*
 * Builds an AlertDialog from a DialogInfo and shows it over an activity, adding only the buttons
 * whose text is set. Each button sends a click first to the info's button callback, then to the
 * listener's positive or negative method along with the caller's data. Cancelling the dialog calls
 * the info's close callback instead.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

/**
 * Shows the app's common dialog as an alert dialog over an activity.
 */
public class DialogService implements DialogServiceProvider {
    private static final DialogService INSTANCE = new DialogService();

    public static DialogService getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> void show(@Nullable Activity activity, @Nullable DialogInfo info, @Nullable T data,
            @Nullable DialogListener<T> listener) {
        // Nothing is shown for a missing or finishing activity or a missing info, and no callback
        // runs in that case.
        if (activity == null || activity.isFinishing() || info == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(info.title).setMessage(info.content);
        // A null button text leaves that button out, so an info with neither text gives a dialog
        // with no buttons.
        if (info.positiveText != null) {
            builder.setPositiveButton(info.positiveText, answer(info, data, listener, BUTTON_POSITIVE));
        }
        if (info.negativeText != null) {
            builder.setNegativeButton(info.negativeText, answer(info, data, listener, BUTTON_NEGATIVE));
        }
        // Only a cancel reaches the close callback; a button click goes through answer instead.
        builder.setOnCancelListener(dialog -> {
            if (info.closeClickCallBack != null) {
                info.closeClickCallBack.onClose();
            }
        });
        builder.show();
    }

    /** Tells the info's callback and the listener that the button was clicked. */
    private static <T> DialogInterface.OnClickListener answer(DialogInfo info, T data, DialogListener<T> listener,
            int button) {
        // The info callback gets the button constant with 0 and null for its other two arguments.
        // Then BUTTON_POSITIVE goes to onPositive with the positive text, and any other button
        // goes to onNegative with the negative text.
        return (dialog, which) -> {
            if (info.btnClickCallback != null) {
                info.btnClickCallback.onClick(button, 0, null);
            }
            if (listener != null && button == BUTTON_POSITIVE) {
                listener.onPositive(info.title, data, info.positiveText);
            } else if (listener != null) {
                listener.onNegative(info.title, data, info.negativeText);
            }
        };
    }
}
