package com.peltelin.driver.sdk.location;

/**
 * A location chosen on a map component.
 */
public class MvpLocation {
}
