/*
 * Result and error codes for serving operations. ERROR_BUSINESS_CODE reuses the business id, 2011.
 */
package com.didi.sdk.business.api.serving.state;

public interface ServingCode {

    int RESULT_SUCCESS = 1;
    int RESULT_FAILED = 2;
    int ERROR_CANCELED = 4;

    int ERROR_STATE_INVALID = 1025;

    int ERROR_UNKNOWN = -2;

    int ERROR_BUSINESS_CODE = ServingState.BUSINESS_ID;

}
