package com.didi.nav.sdk.common.navigator;

/**
 * A route component of a navigation page.
 */
public interface RouteItem {

    /** The lifecycle of a route component. */
    interface Lifecycle2 {
    }
}
