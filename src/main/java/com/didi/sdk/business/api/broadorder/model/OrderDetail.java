/*
 * Declares a read-only view of one order: getters for identity, price, counts and several boolean
 * flags, and start and end places marked @NonNull. VERSION is an implicitly public static final
 * constant shared by all implementations.
 */
package com.didi.sdk.business.api.broadorder.model;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.MapServiceProvider;

/**
 * OrderDetail.
 *
 */
public interface OrderDetail {

    String getOrderId();

    int getPrice();

    String getTitle();

    String getType();

    int getLevel();

    int getSource();

    int getCount();

    boolean isShared();

    boolean isCancelable();

    boolean isPremium();

    boolean isUrgent();

    /**
     * @return start place of order.
     */
    @NonNull
    MapServiceProvider.Poi getStartPoi();

    /**
     * @return end place of order.
     */
    @NonNull
    MapServiceProvider.Poi getEndPoi();

    boolean isAssigned();

    boolean isHidden();

    boolean isRoundTrip();

    boolean isExpired();

    int VERSION = 2;
}
