package com.didi.common.navigation.data;

/**
 * The summary of the route in navigation.
 */
public class RouteInfo {
}
