/*
 * Records the requested tab index and selected order id in a shared SelectorInfo, then opens
 * OrderSelectorActivity with those values, the travel id, the order id list and the settle data as
 * intent extras. getSelectorInfo returns that same object, so callers see the values of the last
 * show.
 */
package com.didi.sdk.business.orderselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.BusinessData
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * The order selector that OrderSelectorService hands out: opens OrderSelectorActivity at a tab.
 */
@ServiceProvider(OrderSelectorServiceProvider::class)
class OrderSelectorServiceImpl : OrderSelectorServiceProvider {
    /**
     * One SelectorInfo per provider; show overwrites its fields in place and never replaces the
     * object.
     */
    private val selectorInfo = BusinessData.SelectorInfo()

    override fun show(index: Int, context: Context, selectedOid: String?, travelId: String?, oidList: String?, settleData: String?) {
        selectorInfo.index = index
        selectorInfo.selectedOid = selectedOid
        val intent = Intent(context, OrderSelectorActivity::class.java)
            .putExtra(OrderSelectorActivity.KEY_INDEX, index)
            .putExtra(OrderSelectorActivity.KEY_SELECTED_OID, selectedOid)
            .putExtra(OrderSelectorActivity.KEY_TRAVEL_ID, travelId)
            .putExtra(OrderSelectorActivity.KEY_OID_LIST, oidList)
            .putExtra(OrderSelectorActivity.KEY_SETTLE_DATA, settleData)
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun getSelectorInfo(): BusinessData.SelectorInfo = selectorInfo
}
