/*
 * Stand-in for the navigation engine's navigation observer (outside code): a type that the app's
 * contracts name; no member is called.
 */
package com.didi.navi.outer.navigation;

public interface NaviObserver {}
