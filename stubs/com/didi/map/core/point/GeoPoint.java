/*
 * Stand-in for the map SDK's integer geographic point (outside code): a type that the app's
 * contracts name; no member is called.
 */
package com.didi.map.core.point;

public class GeoPoint {}
