/*
 * Stand-in for the map SDK's map object behind a map view (outside code): a type that the app's
 * contracts name; no member is called.
 */
package com.didi.map.outer.map;

public class MapInstance {}
