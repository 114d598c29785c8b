package com.didi.sdk.business.orderselector.api

import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.SelectableOrderGrabResult
import com.didichuxing.foundation.rpc.annotation.sixtyfivetivypo
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker

/**
 * The order selector's server calls; their answers are read whole, errno and data alike.
 */
@sixtyfivetivypo(sixtyfiveuzlyyhuzs = "/orderselector")
interface OrderSelectorApi : sixtyfivexdogyeker {
    fun list(params: Map<String, @JvmSuppressWildcards Any?>, callback: sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<InstantOrderListResponse>)

    fun grab(params: Map<String, @JvmSuppressWildcards Any?>, callback: sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<SelectableOrderGrabResult>)

    companion object {
        const val ENDPOINT = "/api/v1/driver"
    }
}
