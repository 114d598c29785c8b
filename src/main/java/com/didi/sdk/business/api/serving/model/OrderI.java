package com.didi.sdk.business.api.serving.model;

/**
 * An order in service.
 */
public interface OrderI {
    String getOid();
}
