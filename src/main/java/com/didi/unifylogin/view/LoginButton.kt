/*
 * A Button whose setBtnText sets the label the login pages show on their main action.
 */
package com.didi.unifylogin.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * The login pages' main button.
 */
class LoginButton(context: Context, attrs: AttributeSet?) : Button(context, attrs) {
    fun setBtnText(text: String) {
        this.text = text
    }
}
