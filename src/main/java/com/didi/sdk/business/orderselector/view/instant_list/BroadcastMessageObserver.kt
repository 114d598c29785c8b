package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import com.didi.sdk.business.api.ToastService

/**
 * 实时单列表广播消息观察器
 */
internal val BroadcastMessageObserver = Observer<String> { message ->
    ToastService.getInstance().showToast(message)
}
