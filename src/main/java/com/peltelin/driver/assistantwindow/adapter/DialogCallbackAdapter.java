/*
 * Adapts the dialog service's positive and negative button callbacks to plain View click
 * listeners, so callers can pass ordinary listeners.
 */
package com.peltelin.driver.assistantwindow.adapter;

import android.view.View;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;

class DialogCallbackAdapter implements DialogServiceProvider.DialogListener<BaseNetResponse>{
    final AssistantWindowAdapter host;
    final View.OnClickListener positiveListener;
    final View.OnClickListener negativeListener;

    DialogCallbackAdapter(final AssistantWindowAdapter host, final View.OnClickListener positiveListener, final View.OnClickListener negativeListener) {
        this.host = host;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public void onPositive(final String title, final BaseNetResponse baseNetResponse, final String buttonText) {
        if (this.positiveListener != null) {
            // No View exists for a service-driven dialog button, so onClick always receives null
            // and listeners must not rely on their argument.
            this.positiveListener.onClick(null);
        }
    }

    @Override
    public void onNegative(final String title, final BaseNetResponse baseNetResponse, final String buttonText) {
        if (this.negativeListener != null) {
            this.negativeListener.onClick(null);
        }
    }
}
