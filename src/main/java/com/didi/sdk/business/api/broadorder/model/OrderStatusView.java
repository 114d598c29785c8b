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
     * @return true if is status one
     */
    boolean isStatusOne();

    /**
     * @return true if is status two
     */
    boolean isStatusTwo();

    /**
     * @return true if is status four
     */
    boolean isStatusFour();

    /**
     * @return order status
     */
    int getStatus();

    /**
     * @return order sub status
     */
    int getSubStatus();
}
