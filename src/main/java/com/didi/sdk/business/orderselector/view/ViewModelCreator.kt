/*
 * Creator that fetches the InstantOrderListViewModel scoped to the owner's ViewModelStore, so
 * repeated calls for one owner return the same instance.
 */
package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel

class ViewModelCreator : OrderSelectorViewModelFactory.Creator {
    override fun create(owner: ViewModelStoreOwner): InstantOrderListViewModel =
        ViewModelProvider(owner).get(
            InstantOrderListViewModel::class.java
        )
}
