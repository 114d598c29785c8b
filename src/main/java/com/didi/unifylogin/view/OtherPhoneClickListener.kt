package com.didi.unifylogin.view

import android.view.View
import com.didi.unifylogin.utils.LoginState

/**
 * Binds another phone instead of the one the carrier knows.
 */
class OtherPhoneClickListener(private val fragment: OneKeyBindFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.changeState(LoginState.STATE_BIND_THIRD_PHONE)
    }
}
