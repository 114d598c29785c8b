/*
 * Maps each tab type to a Creator and builds that tab's view model for the given owner. A tab type
 * with no entry yields null instead of throwing.
 */
package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.orderselector.constants.OrderTabType

/**
 * The view model of each tab; only Now has one.
 */
class OrderSelectorViewModelFactory {
    private val creators: Map<OrderTabType, Creator> = mapOf(OrderTabType.Now to ViewModelCreator())

    fun create(tabType: OrderTabType, owner: ViewModelStoreOwner): ViewModel? = creators[tabType]?.create(owner)

    interface Creator {
        fun create(owner: ViewModelStoreOwner): ViewModel
    }
}
