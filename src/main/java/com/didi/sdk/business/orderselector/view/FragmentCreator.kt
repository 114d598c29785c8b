/*
 * Creator that builds a new InstantOrderWrapperFragment on every create call.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

class FragmentCreator : OrderSelectorFragmentFactory.Creator {
    override fun create(): InstantOrderWrapperFragment =
        InstantOrderWrapperFragment()
}
