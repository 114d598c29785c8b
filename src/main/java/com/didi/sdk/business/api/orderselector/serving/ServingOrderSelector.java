/*
 * Order view used by the selector while serving. It joins IM order context and order-source data
 * with non-null pickup and drop-off POIs and a serving flag.
 */
package com.didi.sdk.business.api.orderselector.serving;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;

public interface ServingOrderSelector extends IMServiceProvider.OrderContext, OrderApi.OrderSource {

    @NonNull
    MapServiceProvider.Poi getPickupPoi();

    @NonNull
    MapServiceProvider.Poi getDropoffPoi();

    boolean isServing();

}
