package com.didi.sdk.business.api.broadorder.model;

/**
 * FlagValues.
 *
 */
public interface FlagValues {

    /**
     * Flag as false.
     */
    int FLAG_FALSE = 0;

    /**
     * Flag as true.
     */
    int FLAG_TRUE = 1;
}
