package com.peltelin.driver.orderflow.ordercontrol.cancel.model;

/**
 * A request, dispatched through the order flow, to cancel an order.
 */
public class CancelOrderRequest {
    public String orderId;
}
