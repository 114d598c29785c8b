/*
 * Stand-in for the navigation engine's guidance listener (outside code): a type that the app's
 * contracts name; no member is called.
 */
package com.didi.navi.outer.navigation;

public interface GuidanceListener {}
