package com.didi.sdk.business.broadorder

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.didi.sdk.business.api.ConfigProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.broadorder.BroadOrderServiceProvider
import com.didi.sdk.business.api.broadorder.DriverOrderFilter
import com.didi.sdk.business.api.broadorder.model.OrderDetail
import com.didi.sdk.business.api.serving.state.ServingConstants
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.math.BigInteger

/**
 * The broadcast orders that [BroadOrderService][com.didi.sdk.business.api.broadorder.BroadOrderService]
 * hands out: those of [BroadOrderManager], under the driver's config and order filter. Orders the
 * filter does not accept are discarded.
 */
@ServiceProvider(BroadOrderServiceProvider::class)
@BroadOrderServiceProvider.OrderFilter(policy = BroadOrderServiceProvider.OrderFilteringPolicy.DISCARD)
class BroadOrderServiceImpl : BroadOrderServiceProvider {

    override fun setFilterMode(mode: Int) {
        DriverOrderFilter.getInstance().filterConfig?.setMode(mode)
    }

    override fun isEnabled(): Boolean = config().isFeatureEnabled

    override fun getOrderLiveData(): LiveData<OrderDetail> = BroadOrderManager.getInstance().orderLiveData

    override fun getOrderInfo(): OrderDetail? = BroadOrderManager.getInstance().orderLiveData.value

    /** The order's price weighted by [value]. */
    override fun computeScore(orderDetail: OrderDetail, value: Int): BigInteger =
        BigInteger.valueOf(orderDetail.price.toLong()).multiply(BigInteger.valueOf(value.toLong()))

    /** Whether [activity] should show the current order: one still open, while the feature is on. */
    override fun shouldShow(activity: Activity?): Boolean {
        val order = orderInfo as? BroadOrder ?: return false
        return activity != null && !activity.isFinishing && isEnabled &&
            order.subStatus == 0 && !order.isHidden && !order.isExpired
    }

    /** Shows the open order that the intent names (under the serving order-id key) in the fragment's activity. */
    override fun handleIntent(fragment: Fragment, intent: Intent?): Boolean {
        val oid = intent?.getStringExtra(ServingConstants.Keys.ParamKeys.ORDER_ID) ?: return false
        return BroadOrderManager.getInstance().show(oid) && shouldShow(fragment.activity)
    }

    override fun config(): ConfigProvider.Config = DriverInfoService.getInstance().configProvider
}
