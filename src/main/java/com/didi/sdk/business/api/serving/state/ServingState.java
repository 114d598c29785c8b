/*
 * Business id and integer state codes for serving. The codes are not consecutive, so compare
 * against the named constants rather than ranges.
 */
package com.didi.sdk.business.api.serving.state;

/**
 * Serving state codes.
 */
public interface ServingState {

    int BUSINESS_ID = 2011;

    int STATE_WAITING = 1;
    int STATE_CONFIRMED = 2;
    int STATE_SERVING = 4;
    int STATE_ARRIVED = 5;
    int STATE_ENDED = 7;
    int STATE_REFUNDED = 8;
    int STATE_PAID = 11;
    int STATE_CANCELED = 12;
}
