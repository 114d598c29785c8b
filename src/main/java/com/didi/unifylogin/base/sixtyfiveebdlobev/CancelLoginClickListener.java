/*
 * Cancel-button handler for the dialog that offers another login method. A click only sends a
 * tracking event and changes no state.
 */
package com.didi.unifylogin.base.sixtyfiveebdlobev;

import android.view.View;

import com.didi.unifylogin.utils.EventTracker;

class CancelLoginClickListener implements View.OnClickListener {

    final TokenFailureTask owner;

    CancelLoginClickListener(TokenFailureTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new EventTracker("pub_passport_app_login_other_cancel_ck").send();
    }

}
