/*
 * Builds a LoadingDialog: the default constructor when dimming is wanted, otherwise the
 * KfDialogWithoutDim style so no dim is applied.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context
import com.didi.sdk.tools.widgets.R

class DefaultLoadingDialogFactory : LoadingDialogFactory {
    override fun create(context: Context, dimEnable: Boolean): LoadingDialog {
        return if (dimEnable){
            LoadingDialog(context)
        }else{
            LoadingDialog(context, R.style.KfDialogWithoutDim)
        }
    }

}
