/*
 * Shows the order selector. When the intent carries disallow info, it only adds the time-fence
 * fragment and returns, and no pager is set up. Otherwise it builds the tabs from the session's
 * selector data, dropping types for which OrderTabType.of gives null. If no tabs remain, it falls
 * back to Now alone, then opens the pager at the requested index.
 */
package com.didi.sdk.business.orderselector

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.view.PagesAdapter
import com.didi.sdk.business.orderselector.view.timefence.TimeFenceInterceptFragment
import com.didi.sdk.business.view.BaseRawActivity

/**
 * The order selector: a pager of the driver's tabs (those of the session's selector data, else
 * Now), opened at the tab asked for. With disallow info it shows the time-fence page instead.
 */
class OrderSelectorActivity : BaseRawActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_selector)
        val disallowInfo = intent.getParcelableExtra<OrderSelectorDisableInfo>(KEY_DISALLOW_INFO)
        if (disallowInfo != null) {
            // On recreation the fragment manager restores the fragment it added before, so adding
            // it again would stack a second one.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(R.id.orderSelectorRoot, TimeFenceInterceptFragment().apply {
                    arguments = Bundle().apply { putParcelable(KEY_DISALLOW_INFO, disallowInfo) }
                }).commit()
            }
            return
        }
        val tabs = DriverInfoService.getInstance().orderSelectorHolder.orderInfo?.value?.tabs
            ?.mapNotNull { OrderTabType.of(it.type) }?.takeIf { it.isNotEmpty() } ?: listOf(OrderTabType.Now)
        val adapter = PagesAdapter(supportFragmentManager).apply { setData(tabs) }
        findViewById<ViewPager>(R.id.orderSelectorPager)!!.apply {
            this.adapter = adapter
            // Clamped to the pages that exist. For example, index 5 with 2 tabs opens tab 1, and a
            // negative index opens tab 0.
            currentItem = intent.getIntExtra(KEY_INDEX, 0).coerceIn(0, adapter.count - 1)
        }
    }

    companion object {
        const val KEY_INDEX = "index"
        const val KEY_SELECTED_OID = "selected_oid"
        const val KEY_TRAVEL_ID = "travel_id"
        const val KEY_OID_LIST = "oid_list"
        const val KEY_SETTLE_DATA = "settle_data"
        const val KEY_DISALLOW_INFO = "disallowInfo"
    }
}
