package com.didi.common.navigation.data;

/**
 * An event ahead on the route (a turn, a camera, a congestion).
 */
public class EventInfo {
}
