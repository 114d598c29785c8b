/*
 * Stand-in for the navigation SDK's state listener (outside code): a type that the app's contracts
 * name; no member is called.
 */
package com.didi.map.navi.callback;

public interface StateListener {}
