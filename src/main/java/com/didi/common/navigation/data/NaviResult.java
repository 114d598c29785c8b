package com.didi.common.navigation.data;

/**
 * The outcome of a finished navigation.
 */
public class NaviResult {
}
