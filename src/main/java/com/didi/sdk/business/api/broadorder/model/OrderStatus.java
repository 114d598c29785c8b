package com.didi.sdk.business.api.broadorder.model;

import com.didi.sdk.business.api.serving.state.ServingProvider;
import com.didi.sdk.business.api.serving.state.ServingState;

/**
 * Order status.
 *
 */
public class OrderStatus implements OrderStatusView {

    /**
     * Order sub-status.
     */
    public int subStatus = 0;

    /**
     * Order status.
     */
    public int status;


    /**
     * Changes this instance and returns it; no copy is made.
     */
    @Override
    public OrderStatusView changeStatus(int newVal) {
        return setStatus(newVal);
    }

    @Override
    public OrderStatusView changeSubStatus(int newVal) {
        return setSubStatus(newVal);
    }

    /**
     * Both constructors are private, so instances come only from of().
     */
    private OrderStatus() {
    }

    private OrderStatus(int status, int subStatus) {
        this.status = status;
        this.subStatus = subStatus;
    }

    /**
     * Create OrderStatus instance from the given serving state.
     *
     * @param servingProvider source of status and sub-status
     * @return new OrderStatus instance
     */
    public static OrderStatusView of(ServingProvider servingProvider) {
        // Copies both values at call time, so later changes to the provider are not seen.
        // servingProvider must be non-null.
        return new OrderStatus(
                servingProvider.getStatus(),
                servingProvider.getSubStatus());
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Set order status.
     *
     * @param newVal new status value
     * @return this
     */
    public OrderStatus setStatus(int newVal) {
        status = newVal;
        return this;
    }

    @Override
    public int getSubStatus() {
        return subStatus;
    }

    /**
     * Set order sub-status.
     *
     * @param newVal new sub-status value
     * @return this
     */
    public OrderStatus setSubStatus(int newVal) {
        subStatus = newVal;
        return this;
    }

    @Override
    public boolean isSpecialStatus() {
        // True only for exactly 2011. None of these checks look at the sub-status.
        return status == 2011;
    }

    @Override
    public boolean isWaiting() {
        return status == ServingState.STATE_WAITING;
    }

    @Override
    public boolean isConfirmed() {
        return status == ServingState.STATE_CONFIRMED;
    }

    @Override
    public boolean isServing() {
        return status == ServingState.STATE_SERVING;
    }
}
