/*
 * Adapts two optional Runnables into the dialog service's click listener, so that dialog buttons
 * can start deferred work such as permission requests.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.DialogServiceProvider

internal class DialogClickListener(private val positiveCallback: Runnable?,
                                   private val negativeCallback: Runnable?) : DialogServiceProvider.OnClickListener {
    override fun onClick(type: Int, tag: Int, datas: String?) {
        // Any type other than BUTTON_POSITIVE runs the negative callback. A null callback makes
        // that click do nothing.
        if (type == DialogServiceProvider.BUTTON_POSITIVE) {
            if (null != positiveCallback) {
                positiveCallback.run()
            }
        } else {
            if (null != negativeCallback) {
                negativeCallback.run()
            }
        }
    }
}
