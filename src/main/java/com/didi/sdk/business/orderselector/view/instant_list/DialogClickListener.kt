package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.api.DialogServiceProvider

class DialogClickListener(val viewModel: InstantOrderListViewModel) :
    DialogServiceProvider.ButtonClickListener {
    override fun onClick(button: Int, checkBoxState: Int, orderId: String?) {
        // Only the negative button starts the close countdown; all other buttons are ignored.
        if(button == DialogServiceProvider.BUTTON_NEGATIVE){
            viewModel.startCloseCountDown()
        }
    }
}
