/*
 * Contract for producing a LoadingDialog from a context and a dimEnable flag.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

interface LoadingDialogFactory {

    fun create(context: Context, dimEnable: Boolean): LoadingDialog

}
