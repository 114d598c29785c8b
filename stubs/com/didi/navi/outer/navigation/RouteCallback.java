/*
 * Stand-in for the navigation engine's route callback (outside code): a type that the app's
 * contracts name; no member is called.
 */
package com.didi.navi.outer.navigation;

public interface RouteCallback {}
