/*
 * Stand-in for the navigation engine's route settings (outside code): a type that the app's
 * contracts name; no member is called.
 */
package com.didi.navi.outer.navigation;

public class RouteSettings {}
