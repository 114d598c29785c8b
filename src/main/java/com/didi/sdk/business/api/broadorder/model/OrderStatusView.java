package com.didi.sdk.business.api.broadorder.model;

/**
 * OrderStatusView.
 *
 */
public interface OrderStatusView {

    /**
     * Change status of order.
     *
     * @param newVal new status for changing to
     * @return this
     */
    OrderStatusView changeStatus(int newVal);

    /**
     * Change sub-status of order.
     *
     * @param newVal new sub status for setting
     * @return this
     */
    OrderStatusView changeSubStatus(int newVal);

    /**
     * @return true if has special status
     */
    boolean isSpecialStatus();

    /**
     * @return true if the status is STATE_WAITING
     */
    boolean isWaiting();

    /**
     * @return true if the status is STATE_CONFIRMED
     */
    boolean isConfirmed();

    /**
     * @return true if the status is STATE_SERVING
     */
    boolean isServing();

    /**
     * @return order status
     */
    int getStatus();

    /**
     * @return order sub status
     */
    int getSubStatus();
}
