/*
 * Integer codes for serving role: none, driver or passenger.
 */
package com.didi.sdk.business.api.serving.state;

public interface ServingRole {

    int ROLE_NONE = 0;

    int ROLE_DRIVER = 1;

    int ROLE_PASSENGER = 2;
}
