/*
 * Integer codes for serving mode: none, single or multi.
 */
package com.didi.sdk.business.api.serving.state;

public interface ServingMode {

    int MODE_NONE = 0;

    int MODE_SINGLE = 1;

    int MODE_MULTI = 2;
}
