/*
 * Maps tab types to fragment creators, and only OrderTabType.Now has one. So create returns a new
 * InstantOrderWrapperFragment for that tab and null for any other.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

class OrderSelectorFragmentFactory {
    /**
     * The map is filled only on first access.
     */
    private val factories: Map<OrderTabType, FragmentCreator> by lazy {
        mutableMapOf<OrderTabType, FragmentCreator>().apply {
            put(OrderTabType.Now, FragmentCreator())
        }
    }

    fun create(tabType: OrderTabType): InstantOrderWrapperFragment? {
        val creator = factories[tabType]
        return creator?.create()
    }

    interface Creator {
        fun create(): Fragment
    }
}
