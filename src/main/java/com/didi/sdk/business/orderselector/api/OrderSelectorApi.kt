package com.didi.sdk.business.orderselector.api

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.SelectableOrderGrabResult
import com.didichuxing.foundation.rpc.annotation.sixtyfivetivypo
import com.didichuxing.foundation.rpc.sixtyfivebuxav
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker

/**
 * The order selector's server calls; their answers are read whole, errno and data alike.
 */
@sixtyfivetivypo(sixtyfiveuzlyyhuzs = "/orderselector")
interface OrderSelectorApi : sixtyfivexdogyeker {
    fun list(params: Map<String, @JvmSuppressWildcards Any?>, callback: sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<InstantOrderListResponse>)

    fun grab(params: Map<String, @JvmSuppressWildcards Any?>, callback: sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<SelectableOrderGrabResult>)

    companion object {
        /** The calls on the app's driver API. */
        fun create(): OrderSelectorApi = sixtyfivebuxav(ContextProviderService.getInstance().appContext)
            .sixtyfiveuzlyyhuzs(OrderSelectorApi::class.java, "/api/v1/driver")

        /** A call's params: the driver, whether they are online (1), and the call's own. */
        fun params(vararg params: Pair<String, Any?>): Map<String, Any?> = mapOf(
            "driver_id" to DriverInfoService.getInstance().driverId,
            "online" to if (OnlineStateService.getInstance().isOnline) 1 else 0
        ) + params
    }
}
