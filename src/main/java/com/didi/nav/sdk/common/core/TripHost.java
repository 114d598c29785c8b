package com.didi.nav.sdk.common.core;

/**
 * The page that hosts a trip.
 */
public interface TripHost {
}
