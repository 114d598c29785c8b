/*
 * Confirm-button handler for the same dialog. It tracks the click, then reaches the presenter
 * through the TokenFailureTask and its TokenCallback and switches the page to phone-number input.
 */
package com.didi.unifylogin.base.sixtyfiveebdlobev;

import android.view.View;

import com.didi.unifylogin.utils.EventTracker;
import com.didi.unifylogin.utils.LoginState;

class InputPhoneClickListener implements View.OnClickListener {

    final TokenFailureTask owner;

    InputPhoneClickListener(TokenFailureTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new EventTracker("pub_passport_app_login_other_next_ck").send();
        owner.owner.outer.changeState(LoginState.STATE_INPUT_PHONE);
    }

}
