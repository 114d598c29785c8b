package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * The app's common dialog: what it shows, and how its buttons answer.
 */
public interface DialogServiceProvider {
    int BUTTON_POSITIVE = 1;
    int BUTTON_NEGATIVE = 2;

    /**
     * Shows the dialog that info describes over the activity. The info's callbacks and the listener
     * hear the buttons; the listener gets data back.
     */
    <T> void show(@Nullable Activity activity, @Nullable DialogInfo info, @Nullable T data,
            @Nullable DialogListener<T> listener);

    class DialogInfo implements Serializable {
        public String title;
        public String content;
        public int contentGravity;
        public String positiveText;
        public String negativeText;
        public CloseClickCallBack closeClickCallBack;
        public ButtonClickListener btnClickCallback;
    }

    /** {@code button} is BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    interface ButtonClickListener {
        void onClick(int button, int checkBoxState, @Nullable String orderId);
    }

    /** The button listener under its other name. */
    interface OnClickListener extends ButtonClickListener {
    }

    interface CloseClickCallBack {
        void onClose();
    }

    interface DialogListener<T> {
        void onPositive(String title, T data, String buttonText);

        void onNegative(String title, T data, String buttonText);
    }
}
