/*
 * Stand-in for the navigation engine's route completion listener (outside code): a type that the
 * app's contracts name; no member is called.
 */
package com.didi.navi.outer.route;

public interface CompletionListener {}
