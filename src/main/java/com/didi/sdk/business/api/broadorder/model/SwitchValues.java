package com.didi.sdk.business.api.broadorder.model;

/**
 * SwitchValues.
 *
 */
public interface SwitchValues {

    /**
     * Off.
     */
    int SWITCH_OFF = 0;

    /**
     * On.
     */
    int SWITCH_ON = 1;
}
