/*
 * Stand-in for the navigation engine's route task (outside code): a type that the app's contracts
 * name; no member is called.
 */
package com.didi.navi.outer.route;

public interface RouteTask {}
