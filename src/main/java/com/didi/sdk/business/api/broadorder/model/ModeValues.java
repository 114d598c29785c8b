/*
 * Holds two int mode constants, 3 and 4.
 */
package com.didi.sdk.business.api.broadorder.model;

/**
 * ModeValues.
 *
 */
public interface ModeValues {

    int MODE_3 = 3;

    int MODE_4 = 4;
}
