package com.didi.common.navigation.data;

/**
 * The state of a navigation, as the panel shows it.
 */
public class NaviInfo {
}
