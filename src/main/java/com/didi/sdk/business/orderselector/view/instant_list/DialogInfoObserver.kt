/*
 * Shows each observed dialog info through the dialog service, inside the fragment's current
 * activity, with null as the third argument and the fragment's dialog callback last.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider

internal class DialogInfoObserver(private val fragment: InstantOrderListFragment) :
        Observer<DialogServiceProvider.DialogInfo> {

    override fun onChanged(dialogInfo: DialogServiceProvider.DialogInfo?) {
        DialogService.getInstance().show(
                fragment.activity, dialogInfo, null, fragment.getDialogCallback())
    }
}
