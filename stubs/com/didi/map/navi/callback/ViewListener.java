/*
 * Stand-in for the navigation SDK's view listener (outside code): a type that the app's contracts
 * name; no member is called.
 */
package com.didi.map.navi.callback;

public interface ViewListener {}
