/*
 * Stand-in for the navigation engine's base of navigation controllers (outside code): a type that
 * the app's contracts name; no member is called.
 */
package com.didi.navi.outer;

public interface NavigationBase {}
