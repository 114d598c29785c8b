package com.didi.common.navigation.data;

/**
 * A route offered by the navigation engine.
 */
public class NaviRoute {
}
