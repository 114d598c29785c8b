package com.didi.nav.sdk.common.options;

/**
 * Options of a navigator.
 */
public class NavOptions {
}
