/*
 * Stand-in for the map SDK's route line style (outside code): a type that the app's contracts
 * name; no member is called.
 */
package com.didi.map.outer.model;

public class RouteStyle {}
