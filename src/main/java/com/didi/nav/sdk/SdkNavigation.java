package com.didi.nav.sdk;

/**
 * The navigation SDK as the host page sees it.
 */
public final class SdkNavigation {

    /** Navigation events for the host page. */
    public interface Listener {
    }

    private SdkNavigation() {
    }
}
