package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ProgressBar

/**
 * A dialog showing only a spinner. Without a theme it takes the context's dialog theme, which dims
 * what lies behind it.
 */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    constructor(context: Context) : this(context, 0)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(getContext()))
        setCanceledOnTouchOutside(false)
    }
}
