package com.didi.sdk.business.api.serving.model;

/**
 * A passenger of an order.
 */
public class User {
    public String phone;
    public String name;
}
